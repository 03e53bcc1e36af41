package dev.renlalin.wearliveboxremote.ui.remote.stacked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import app.databinding.MainLayoutBinding

class StackedFragment : BaseFragment() {
    private lateinit var binding: MainLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        binding = MainLayoutBinding.inflate(inflater).apply {
            viewModel = mainViewModel()
        }
        binding.lifecycleOwner = this

        with(binding) {
            button15.setOnTouchListener(primaryTouchListener())
            button14.setOnTouchListener(primaryTouchListener())
            button3.setOnTouchListener(primaryTouchListener())
            button2.setOnTouchListener(primaryTouchListener())

            button13.setOnTouchListener(secondaryTouchListener())
            button7.setOnTouchListener(secondaryTouchListener())
            button12.setOnTouchListener(secondaryTouchListener())
            button4.setOnTouchListener(secondaryTouchListener())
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
