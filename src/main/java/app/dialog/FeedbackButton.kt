package app.dialog

import androidx.annotation.StringRes
import java.io.Serializable

/**
 * Represents a dialog button. The button text can be specified with a string
 * resource id and the button click listener is a [FeedbackListener].
 */
class FeedbackButton(@StringRes val textId: Int, @field:Transient val customFeedbackButtonClickListener: FeedbackListener?) :
	Serializable
