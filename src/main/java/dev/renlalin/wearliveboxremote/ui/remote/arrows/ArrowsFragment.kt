/*
 * Shows the arrow control panel bound to the shared view model, with this fragment as lifecycle
 * owner so bound expressions update.
 */
package dev.renlalin.wearliveboxremote.ui.remote.arrows

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ControlPanelBinding2
import dev.renlalin.wearliveboxremote.ui.base.BaseFragment

class ArrowsFragment : BaseFragment() {

    private lateinit var binding: ControlPanelBinding2

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ControlPanelBinding2.inflate(inflater).apply {
            setViewModel(sharedViewModel)
            lifecycleOwner = this@ArrowsFragment

            // Menu, down, right and up all share tapRepeatListener, so touch events on these four
            // buttons go to that one listener first.
            menuButton.setOnTouchListener(tapRepeatListener)
            downButton.setOnTouchListener(tapRepeatListener)
            rightButton.setOnTouchListener(tapRepeatListener)
            upButton.setOnTouchListener(tapRepeatListener)
        }

        return binding.root
    }
}
