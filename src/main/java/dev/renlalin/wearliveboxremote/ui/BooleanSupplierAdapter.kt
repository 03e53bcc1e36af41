/*
 * Wraps a Kotlin lambda so it serves as the app bar's navigate-up listener, returning its result.
 */
package dev.renlalin.wearliveboxremote.ui

import androidx.navigation.ui.AppBarConfiguration

class BooleanSupplierAdapter(private val supplier: () -> Boolean) :
    AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean {
        return supplier()
    }
}
