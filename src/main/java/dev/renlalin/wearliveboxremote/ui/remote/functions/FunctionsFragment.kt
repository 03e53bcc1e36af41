/*
 * Shows a set of buttons whose command listener is the shared view model, with this fragment as
 * lifecycle owner for bound expressions.
 */
package dev.renlalin.wearliveboxremote.ui.remote.functions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dev.renlalin.wearliveboxremote.binding.FunctionsFragmentBinding as ImageButtonsBinding
import dev.renlalin.wearliveboxremote.ui.base.BaseFragment

class FunctionsFragment : BaseFragment() {

    private lateinit var binding: ImageButtonsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ImageButtonsBinding.inflate(inflater).apply {
            setCommandListener(sharedViewModel)
            lifecycleOwner = this@FunctionsFragment

            // The volume and channel up/down buttons share holdRepeatListener, while the arrow
            // panel uses tapRepeatListener for its buttons.
            btnVolUp.setOnTouchListener(holdRepeatListener)
            btnVolDown.setOnTouchListener(holdRepeatListener)
            btnChannelUp.setOnTouchListener(holdRepeatListener)
            btnChannelDown.setOnTouchListener(holdRepeatListener)
        }

        return binding.root
    }
}
