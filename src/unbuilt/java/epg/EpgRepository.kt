/*
 * Keeps a local database copy of channels and EPG in step with a remote source and exposes joined
 * views of them as LiveData. Remote LiveData emissions are observed for the process lifetime and,
 * when non-empty, replace the local tables on the IO dispatcher. Local channel, EPG and favorite
 * LiveData feed two mediators: the first pairs each channel with its EPG entry, and the second
 * filters that list by favorite names. Each recompute reads the current local LiveData values, not
 * the emitted argument, and publishes from a new coroutine on the main dispatcher.
 */
package epg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import app.epg.dao.EpgLocalDataSource
import remote.EpgRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dev.renlalin.database_lib.epg.model.Channel
import dev.renlalin.database_lib.epg.model.ChannelEpg
import dev.renlalin.database_lib.epg.model.Epg
import dev.renlalin.database_lib.epg.model.Favorite
import dev.renlalin.wearliveboxremote.RemoteApplication

/**
 * ioDispatcher is used only by the compute and favorite helpers, while the remote save methods
 * always use Dispatchers.IO directly.
 */
class EpgRepository(
    private val remoteDataSource: EpgRemoteDataSource,
    private val localDataSource: EpgLocalDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    companion object

    // Data wrappers
    // Channels list with EPG info, formed by combining the local channels and EPG.
    private val channelEpgLiveData = MediatorLiveData<List<ChannelEpg>>()
    private val favoriteChannelEpgLiveData = MediatorLiveData<List<ChannelEpg>>()

    // Index of the selected channel, handed to the application once channels are saved.
    private var selectedIndex = -1

    init {
        // ProcessLifecycleOwner keeps these observers active while the app process is started, and
        // this class never removes them.
        remoteDataSource.getChannelsLiveData().observe(ProcessLifecycleOwner.get(), ::saveRemoteChannels)
        remoteDataSource.getEpgLiveData().observe(ProcessLifecycleOwner.get(), ::saveRemoteEpg)

        // Mediator sources are only observed while the mediator itself has active observers, and
        // favoriteChannelEpgLiveData counts as one through its own source below.
        channelEpgLiveData.addSource(localDataSource.channelsLiveData) { onLocalChannelsChanged(it) }
        channelEpgLiveData.addSource(localDataSource.epgLiveData) { onLocalEpgChanged(it) }

        // Chaining on channelEpgLiveData makes favorites recompute after every join result,
        // including a null one.
        favoriteChannelEpgLiveData.addSource(channelEpgLiveData) { onChannelEpgChanged(it) }
        favoriteChannelEpgLiveData.addSource(localDataSource.favoritesLiveData) { onFavoritesChanged(it) }
    }

    // Getters
    fun getChannelEpgs(): LiveData<List<ChannelEpg>> = channelEpgLiveData
    fun getFavoriteChannelEpgs(): LiveData<List<ChannelEpg>> = favoriteChannelEpgLiveData

    // Control
    fun setSelectedIndex(index: Int) {
        // The index is stored here and only handed to the application after the next remote
        // channel save, while the selected EPG fetch starts right away.
        selectedIndex = index
        remoteDataSource.fetchSelectedEpg()
    }

    fun refresh() {
        remoteDataSource.fetchAllData()
    }

    // Reactions to remote channels updates
    private fun saveRemoteChannels(remoteChannels: List<Channel>) {
        // An empty emission leaves the local channel table untouched.
        if (remoteChannels.isNotEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                // Clearing before adding makes the table hold exactly the latest remote list,
                // though observers may briefly see an empty table and get a null join.
                localDataSource.clearChannels()
                localDataSource.addChannels(*remoteChannels.toTypedArray())
                // Once the local database changes, we'll notify the app with the onLocalChannelsChanged method
                (RemoteApplication.getInstance()).setSelectedIndex(selectedIndex)
            }
        }
    }

    // Reactions to remote EPG updates
    private fun saveRemoteEpg(remoteEpgs: List<Epg>) {
        if (remoteEpgs.isNotEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                localDataSource.clearEpg()
                localDataSource.addEpg(*remoteEpgs.toTypedArray())
            }
        }
    }

    // Reactions to local channels updates
    private fun onLocalChannelsChanged(channels: List<Channel>?) {
        // The argument is ignored, so a change to either channels or EPG rebuilds the whole joined
        // list from both current values.
        CoroutineScope(Dispatchers.Main).launch {
            val result = computeChannelEpgList()
            channelEpgLiveData.value = result
        }
    }

    // Reactions to local EPG updates
    private fun onLocalEpgChanged(epgs: List<Epg>?) {
        CoroutineScope(Dispatchers.Main).launch {
            val result = computeChannelEpgList()
            channelEpgLiveData.value = result
        }
    }

    // Favorites depend on the source of truth (mediator live data channelEpgLiveData)
    private fun onChannelEpgChanged(channelEpgs: List<ChannelEpg>?) {
        CoroutineScope(Dispatchers.Main).launch {
            val result = computeFavoriteChannelEpgList()
            favoriteChannelEpgLiveData.value = result
        }
    }

    // Reactions to local favorites updates
    private fun onFavoritesChanged(favorites: List<Favorite>?) {
        CoroutineScope(Dispatchers.Main).launch {
            val result = computeFavoriteChannelEpgList()
            favoriteChannelEpgLiveData.value = result
        }
    }

    // Workers
    private suspend fun computeChannelEpgList(
        channels: LiveData<List<Channel>> = localDataSource.channelsLiveData,
        epgs: LiveData<List<Epg>> = localDataSource.epgLiveData
    ): List<ChannelEpg>? =
        if (channels.value.isNullOrEmpty() || epgs.value.isNullOrEmpty()) {
            // For example, channels saved but EPG not yet saved yields null, which is posted as
            // the mediator value.
            null
        } else {
            val result = ArrayList<ChannelEpg>()

            // Getting channelEpgs
            withContext(ioDispatcher) {
                coroutineScope {
                    // coroutineScope waits for this child, so withContext returns only after the
                    // loop ends and result is complete when returned.
                    launch {
                        channels.value?.forEach {
                            // One EPG query runs per channel that has an epgId; channels without
                            // one keep ChannelEpg's default epg.
                            val temp = ChannelEpg(it.name, it.number, it.set, it.iconUrl, it.googleVoice)
                            if (it.epgId != null) {
                                temp.epg = localDataSource.getEpgForChannel(it.epgId!!)
                            }
                            result.add(temp)
                        }
                    }
                }
            }

            result
        }

    private suspend fun computeFavoriteChannelEpgList(
        channelEpgs: LiveData<List<ChannelEpg>> = channelEpgLiveData,
        favorites: LiveData<List<Favorite>> = localDataSource.favoritesLiveData
    ): List<ChannelEpg>? =
        if (channelEpgs.value.isNullOrEmpty() || favorites.value == null) {
            // Null means no joined list or no favorites loaded yet, while an empty favorites list
            // gives an empty result instead.
            null
        } else {
            val result = ArrayList<ChannelEpg>()

            // Getting favorite channels
            if (favorites.value!!.isNotEmpty()) {
                val favoriteList = favorites.value!!
                withContext(ioDispatcher) {
                    coroutineScope {
                        launch {
                            // Matching is by name and keeps channel order, e.g. favorites "A" and
                            // "A" against channels "A", "B" give one "A".
                            channelEpgs.value?.forEach { c ->
                                if (favoriteList.any { f -> f.name == c.name }) {
                                    result.add(c)
                                }
                            }
                        }
                    }
                }
            }

            result
        }

    suspend fun getMostRecentEpg(): Epg? = localDataSource.getMostRecentEpg()

    // DB helpers
    suspend fun saveFavorite(favorite: Favorite) {
        // The call suspends until addFavorite finishes, because coroutineScope waits for the
        // launched child.
        withContext(ioDispatcher) {
            coroutineScope {
                launch {
                    localDataSource.addFavorite(favorite)
                }
            }
        }
    }
    suspend fun deleteFavorite(name: String) {
        withContext(ioDispatcher) {
            coroutineScope {
                launch {
                    // Deletes by name, so every favorite stored under that name is the target.
                    localDataSource.removeFavorite(name)
                }
            }
        }
    }
    /**
     * These pass straight through to the local data source, keeping its nullable counts.
     */
    suspend fun getChannelByName(name: String): Channel? = localDataSource.getChannelByName(name)
    suspend fun getChannelsCount(): Int? = localDataSource.getChannelsCount()
    suspend fun getEpgCount(): Int? = localDataSource.getEpgCount()
}
