package app.dialog

import java.io.Serializable

/**
 * The click listener for a button click on the rate dialog.
 */
interface RateListener : Serializable {
	
	/**
	 * Called on a click in the rate dialog.
	 */
	fun onRate()
}
