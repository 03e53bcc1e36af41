package dev.renlalin.wearliveboxremote.ui.epg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import dev.renlalin.database_lib.epg.model.ChannelEpg
import base.BaseFragment
import bindings.FragmentEpgBinding
import app.epg.ui.ChannelEpgAdapter
import config.RemoteConfig

class EpgFragment : BaseFragment() {
    private lateinit var binding: FragmentEpgBinding
    private var filter: RemoteConfig? = null
    val views = mutableMapOf<Int, View>()

    private fun updateChannelList(list: List<ChannelEpg>?) {
        list?.size
        // A null list means channels are still loading, so the loading indicator replaces the
        // list. An empty list is still shown as a list.
        if (list != null) {
            (binding.channelList.adapter as ChannelEpgAdapter).apply {
                submitList(list)
            }
            binding.channelList.visibility = View.VISIBLE
            binding.loadingIndicator.visibility = View.GONE
        } else {
            binding.channelList.visibility = View.GONE
            binding.loadingIndicator.visibility = View.VISIBLE
        }
    }

    private fun setChannelFilter(newFilter: RemoteConfig) {
        newFilter.toString()
        filter = newFilter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEpgBinding.inflate(inflater)
        binding.viewModel = viewModel()

        // Define the lifecycle scope of the Binding with the lifecycle scope of the fragment.
        binding.lifecycleOwner = this
        // This screen shows missing data through the loading indicator, never through the empty
        // view.
        binding.emptyView.visibility = View.GONE

        // Initialize the adapter
        binding.channelList.run {
            adapter = ChannelEpgAdapter(
                viewModel(),
                ChannelEpgAdapter.ChannelClickListener { channel ->
                    viewModel().openChannelEpg(channel)
                },
                ChannelEpgAdapter.FavoriteCheckListener { compoundButton, channelEpg, isChecked ->
                    if (compoundButton.isPressed) {
                        viewModel().treatFavorite(channelEpg, isChecked)
                    }
                },
                filter?.isEnabled() ?: true
            )
            addItemDecoration(
                DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with the view lifecycle owner stops updates after the view is destroyed.
        viewModel().visibleChannels.observe(viewLifecycleOwner) { channelList ->
            updateChannelList(channelList)
        }

        viewModel().filter.observe(viewLifecycleOwner) { channelFilter ->
            setChannelFilter(channelFilter)
        }
    }

    override fun clearViews() {
        views.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the cached views so none outlive the destroyed view.
        clearViews()
    }
}
