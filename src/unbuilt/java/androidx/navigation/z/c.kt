@file:JvmName("c")

package androidx.navigation.z

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController

/**
 * Hooks the action bar of this activity into the navigation actions of [navController].
 *
 * @param navController The navController whose navigation actions control the action bar.
 * @param configuration Additional app bar configuration.
 */
fun AppCompatActivity.setupActionBarWithNavController(
    navController: NavController,
    configuration: d_2
) {
    // Delegates entirely to e_2.c; this extension only supplies the activity as the receiver.
    return e_2.c(this, navController, configuration)
}
