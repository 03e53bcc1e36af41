/*
 * Wires the remote's volume, channel and arrow buttons to key commands, for fragments that extend
 * this class. Two touch listeners each wrap their own click listener. That listener maps the view
 * id to a command string and sends it through the view model that all fragments of the activity
 * share. Subclasses can override two empty hooks to drop views they cache.
 */
package dev.renlalin.wearliveboxremote.ui.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import dev.renlalin.boxremote.util.RepeatClickListener
import dev.renlalin.boxremote.util.RepeatTouchListener
import dev.renlalin.boxremote.util.TouchHoldConfig
import dev.renlalin.wearliveboxremote.R
import dev.renlalin.wearliveboxremote.ui.SharedViewModel

abstract class BaseFragment : Fragment() {

    /**
     * Scoped to the activity, so every fragment of that activity gets the same SharedViewModel
     * instance.
     */
    internal val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Each call builds a separate listener. A held button repeats through sendKeyCommand, while
     * a single press goes through onCommandClick. Unmapped views do nothing.
     */
    private fun listenerBuilder() = object :
        RepeatClickListener {
        override fun onRepeat(view: View?, repeatCount: Long) {
            commandFor(view?.id)?.let {
                sharedViewModel.sendKeyCommand(it, false)
            }
        }

        override fun onClick(view: View) {
            commandFor(view.id)?.let {
                sharedViewModel.onCommandClick(view, it)
            }
        }
    }

    /**
     * Differs from tapRepeatListener only in passing a TouchHoldConfig with pollingRate 50L. The
     * tap listener keeps the default config, and each listener wraps its own object from
     * listenerBuilder.
     */
    internal val holdRepeatListener =
        RepeatTouchListener(listenerBuilder(), TouchHoldConfig(pollingRate = 50L))

    internal val tapRepeatListener =
        RepeatTouchListener(listenerBuilder())

    /**
     * Fragments that keep views beyond onDestroyView drop them here.
     */
    open fun clearCachedViews() {}

    /**
     * Returns null when the id is null or unmapped, or when the fragment has no activity. In those
     * cases both onRepeat and onClick send nothing.
     */
    private fun commandFor(id: Int?): String? {
        return when (id) {
            R.id.btnVolUp -> activity?.getString(R.string.command_vol_up)
            R.id.btnVolDown -> activity?.getString(R.string.command_vol_down)
            R.id.btnChannelUp -> activity?.getString(R.string.command_ch_up)
            R.id.btnChannelDown -> activity?.getString(R.string.command_ch_down)

            R.id.btnUp -> activity?.getString(R.string.command_up)
            R.id.btnLeft -> activity?.getString(R.string.command_left)
            R.id.btnRight -> activity?.getString(R.string.command_right)
            R.id.btnDown -> activity?.getString(R.string.command_down)

            else -> null
        }
    }

    /**
     * The same for fragments that name it clearViews.
     */
    open fun clearViews() {}
}
