/*
 * A panel with a single action button that asks the shared view model to show a reward. The layout
 * is inflated without binding a view model, and the view cache is emptied whenever the view is
 * destroyed.
 */
package dev.renlalin.wearliveboxremote.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dev.renlalin.wearliveboxremote.ui.base.BaseFragment
import app.databinding.StatusPanelBinding

class WidgetsFragment : BaseFragment() {
    private lateinit var binding: StatusPanelBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StatusPanelBinding.inflate(inflater)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is attached in onViewCreated, after onCreateView has assigned binding.
        // Every tap makes a fresh showReward call.
        binding.actionButton.setOnClickListener {
            onButtonClick(it)
        }
    }

    private fun onButtonClick(view: View) {
        sharedViewModel.showReward()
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
