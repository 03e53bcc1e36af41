/*
 * Inflates a text-list layout, binds it to the shared view model, and empties its view cache
 * whenever the view is destroyed.
 */
package dev.renlalin.wearliveboxremote.ui.remote.numpad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dev.renlalin.wearliveboxremote.ui.base.BaseFragment
import app.databinding.TextListBinding

class NumpadFragment : BaseFragment() {
    private lateinit var binding: TextListBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TextListBinding.inflate(inflater).apply {
            setViewModel(sharedViewModel)
        }
        // With a lifecycle owner set, LiveData used in the layout's binding expressions is
        // observed and refreshes the views.
        binding.lifecycleOwner = this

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
