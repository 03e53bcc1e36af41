/*
 * Inflates the main remote layout, binds it to the shared view model and gives eight buttons touch
 * listeners: four share holdRepeatListener and four share tapRepeatListener, both defined outside
 * this file, so the repeat behaviour is decided there. The view cache is emptied whenever the view
 * is destroyed.
 */
package dev.renlalin.wearliveboxremote.ui.remote.stacked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dev.renlalin.wearliveboxremote.ui.base.BaseFragment
import app.databinding.MainLayoutBinding

class StackedFragment : BaseFragment() {
    private lateinit var binding: MainLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        binding = MainLayoutBinding.inflate(inflater).apply {
            setViewModel(sharedViewModel)
        }
        binding.lifecycleOwner = this

        // Each listener instance is shared by four buttons, so any per-button behaviour has to
        // come from the View argument passed with each touch event.
        with(binding) {
            button15.setOnTouchListener(holdRepeatListener)
            button14.setOnTouchListener(holdRepeatListener)
            button3.setOnTouchListener(holdRepeatListener)
            button2.setOnTouchListener(holdRepeatListener)

            button13.setOnTouchListener(tapRepeatListener)
            button7.setOnTouchListener(tapRepeatListener)
            button12.setOnTouchListener(tapRepeatListener)
            button4.setOnTouchListener(tapRepeatListener)
        }

        return binding.root
    }

    val cachedViews = mutableMapOf<Int, View>()

    override fun clearCachedViews() {
        cachedViews.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }
}
