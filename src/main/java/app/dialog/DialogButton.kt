package app.dialog

import androidx.annotation.StringRes
import java.io.Serializable

/**
 * Represents a dialog button. The button text can be specified with a string
 * resource id and the button click listener is a [FloatCallback].
 */
class DialogButton(@StringRes var textId: Int, @field:Transient val confirmButtonClickListener: FloatCallback?) :
	Serializable
