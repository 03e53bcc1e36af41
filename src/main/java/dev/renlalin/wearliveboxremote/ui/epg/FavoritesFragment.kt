/*
 * Displays the favorite channels with the same layout and adapter as the full guide. When there is
 * no list it shows a no-result animation instead of a loading indicator. onCreateView sets up the
 * binding and adapter, and onViewCreated subscribes to the favorite list and to the remote config.
 * The observers use the view's lifecycle, so they stop when the view is destroyed and are
 * registered again for a new view.
 */
package dev.renlalin.wearliveboxremote.ui.epg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import dev.renlalin.wearliveboxremote.ui.base.BaseFragment
import dev.renlalin.boxremote.databinding.EpgFragmentBinding as FragmentEpgBinding
import dev.renlalin.wearliveboxremote.ui.epg.EpgAdapter as ChannelEpgAdapter
import dev.renlalin.boxremote.ads2.RemoteConfig

class FavoritesFragment : BaseFragment() {
    private lateinit var binding: FragmentEpgBinding
    private var remoteConfig: RemoteConfig? = null
    val views = mutableMapOf<Int, View>()

    /**
     * A null list hides the recycler view and shows the no-result animation. An empty list of size
     * 0 is still submitted and shown as an empty recycler view.
     */
    private fun updateFavoritesList(list: List<Any>?) {
        list?.size
        if (list != null) {
            (binding.epgList.adapter as ChannelEpgAdapter).apply {
                submitList(list)
            }
            binding.epgList.visibility = View.VISIBLE
            binding.noResultAnimation.visibility = View.GONE
        } else {
            binding.epgList.visibility = View.GONE
            binding.noResultAnimation.visibility = View.VISIBLE
        }
    }

    private fun setRemoteConfig(newRemoteConfig: RemoteConfig) {
        newRemoteConfig.toString()
        remoteConfig = newRemoteConfig
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentEpgBinding.inflate(inflater)
        binding.setHandler(sharedViewModel)

        // Define the lifecycle scope of the Binding with the lifecycle scope of the fragment.
        binding.lifecycleOwner = this
        // The loading indicator in the shared layout is unused here and is hidden from the start.
        binding.loadingEpg.visibility = View.GONE

        // Initialize the adapter
        binding.epgList.run {
            adapter = ChannelEpgAdapter(
                sharedViewModel,
                ChannelEpgAdapter.ChannelClickListener { channel ->
                    sharedViewModel.handleChannelEpg(channel)
                },
                ChannelEpgAdapter.FavoriteCheckedListener { compoundButton, channelEpg, isChecked ->
                    if (compoundButton.isPressed) {
                        // Only presses by the user reach the view model, because the adapter may
                        // toggle the switch while binding a row without isPressed being set.
                        sharedViewModel.treatFavorite(channelEpg, isChecked)
                    }
                },
                remoteConfig?.bigNativeAds ?: true
            )

            addItemDecoration(
                DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedViewModel.completeFavoriteListLiveData.observe(viewLifecycleOwner) { list ->
            updateFavoritesList(list)
        }

        sharedViewModel.getRemoteConfig().observe(viewLifecycleOwner) { remoteConfig ->
            setRemoteConfig(remoteConfig)
        }
    }

    override fun clearViews() {
        views.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing views drops the View references held in the map once the view is gone, while
        // the fragment itself may stay alive.
        clearViews()
    }
}
