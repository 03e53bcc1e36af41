package dev.renlalin.wearliveboxremote.ui.remote.functions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ImageButtonsBinding
import fragment.BaseFragment

class FunctionsFragment : BaseFragment() {

    private lateinit var binding: ImageButtonsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ImageButtonsBinding.inflate(inflater).apply {
            viewModel = sharedViewModel()
            // The lifecycle owner lets bound view model data update these buttons.
            lifecycleOwner = this@FunctionsFragment

            // Only these four buttons get touch handling, each with its own
            // functionTouchListener() instance.
            itemButtonNine.setOnTouchListener(functionTouchListener())
            itemButtonEight.setOnTouchListener(functionTouchListener())
            itemButtonTwo.setOnTouchListener(functionTouchListener())
            itemButtonOne.setOnTouchListener(functionTouchListener())
        }

        return binding.root
    }
}
