@file:JvmName("b")

package androidx.navigation

import android.app.Activity

/**
 * Find a [NavController] given a local [Activity].
 *
 * This looks up the navigation controller given a view contained by the given activity.
 *
 * @see Navigation.findNavController
 */
fun Activity.findNavController(viewId: Int): NavController {
    // Thin wrapper: lookup and failure behavior are those of Navigation.findNavController.
    return Navigation.findNavController(this, viewId)
}
