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

class FavoritesFragment : BaseFragment() {
    private lateinit var binding: FragmentEpgBinding
    private var filter: RemoteConfig? = null
    val views = mutableMapOf<Int, View>()

    private fun updateFavoritesList(list: List<ChannelEpg>?) {
        list?.size
        // A null favorites list shows the empty view instead of the list. An empty but non-null
        // list is still shown as a list.
        if (list != null) {
            (binding.channelList.adapter as ChannelEpgAdapter).apply {
                submitList(list)
            }
            binding.channelList.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        } else {
            binding.channelList.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    private fun setFavoritesFilter(newFilter: RemoteConfig) {
        newFilter.toString()
        filter = newFilter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentEpgBinding.inflate(inflater)
        binding.viewModel = viewModel()

        // Define the lifecycle scope of the Binding with the lifecycle scope of the fragment.
        binding.lifecycleOwner = this
        // This screen shares the channel list layout but has no loading state, so the indicator
        // stays hidden.
        binding.loadingIndicator.visibility = View.GONE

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
        viewModel().favoriteChannelList.observe(viewLifecycleOwner) { list ->
            updateFavoritesList(list)
        }

        viewModel().filter.observe(viewLifecycleOwner) { channelFilter ->
            setFavoritesFilter(channelFilter)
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
