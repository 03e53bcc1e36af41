package app.dialog

import java.io.Serializable

/**
 * The click listener for the custom feedback button of a dialog.
 */
interface FeedbackListener : Serializable {
	
	/**
	 * Called when the feedback button is clicked.
	 *
	 * @param feedback the feedback text
	 */
	fun onFeedback(feedback: String)
}
