package app.dialog

import java.io.Serializable

/**
 * The click listener of a confirm button that receives a float value.
 */
interface FloatCallback : Serializable {
	
	/**
	 * Called with a float value.
	 */
	fun onValueChange(value: Float)
}
