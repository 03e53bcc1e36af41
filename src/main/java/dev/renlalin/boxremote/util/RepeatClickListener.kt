package dev.renlalin.boxremote.util

import android.view.View

/**
 * Callbacks of RepeatTouchListener: onClick for a short press, onRepeat for each tick while the
 * key is held.
 */
interface RepeatClickListener {
    fun onRepeat(view: View?, repeatCount: Long)

    fun onClick(view: View)
}
