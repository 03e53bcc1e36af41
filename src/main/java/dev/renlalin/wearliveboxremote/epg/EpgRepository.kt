/*
 * Keeps stored channel and programme-guide data in step with downloads, and publishes a
 * per-channel programme list plus a favourites subset as LiveData. Remote channel and EPG lists
 * are observed for the whole process, and each non-empty list replaces its stored table on an IO
 * coroutine. Mediators rebuild the combined list whenever stored channels or EPG change, and the
 * favourites mediator rebuilds when that combined list or the stored favourites change.
 * refreshChannels must set the version before the download arrives, because the save step reads
 * that field.
 */
package dev.renlalin.wearliveboxremote.epg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import dev.renlalin.boxremote.epg.local.EpgLocalDataSource
import dev.renlalin.boxremote.epg.model.Channel
import dev.renlalin.boxremote.epg.model.ChannelEpg
import dev.renlalin.boxremote.epg.model.Epg
import dev.renlalin.boxremote.epg.model.Favorite
import dev.renlalin.boxremote.utils.AppLog
import dev.renlalin.wearliveboxremote.RemoteApplication
import dev.renlalin.wearliveboxremote.api.EpgRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The ioDispatcher parameter is used for the list-building and favourite writes, while the save
 * coroutines in init use Dispatchers.IO directly.
 */
class EpgRepository(
    private val remoteDataSource: EpgRemoteDataSource,
    private val localDataSource: EpgLocalDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Holds null while either stored channels or stored EPG is null or empty.
     */
    private val channelEpgLiveData = MediatorLiveData<List<ChannelEpg>?>()

    /**
     * Fed from channelEpgLiveData rather than from the raw tables, so any channel or EPG change
     * also reaches this list.
     */
    private val favoriteChannelEpgLiveData = MediatorLiveData<List<ChannelEpg>?>()

    /**
     * Stays -1 until refreshChannels is first called.
     */
    private var channelsVersion = -1

    init {
        // Replace the stored channels with the downloaded ones, then save their version
        remoteDataSource.channels.observe(ProcessLifecycleOwner.get(), Observer {
            // An empty download is ignored, so the stored channels and saved version stay as they
            // were.
            if (it.isNotEmpty()) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Delete then insert replaces the whole table; the version is saved only
                    // after the insert has finished.
                    localDataSource.deleteAllChannels()
                    AppLog.logDebug(TAG, "save all channels")
                    localDataSource.insertChannels(it.toTypedArray())
                    // Reads the field when the insert finishes, so the value saved is the one
                    // refreshChannels set most recently, or -1 if it was never called.
                    RemoteApplication.manager.channelsVersion = channelsVersion
                }
            }
        })
        // Replace the stored EPG with the downloaded one
        remoteDataSource.epgs.observe(ProcessLifecycleOwner.get(), Observer {
            if (it.isNotEmpty()) {
                CoroutineScope(Dispatchers.IO).launch {
                    localDataSource.deleteAllEpg()
                    AppLog.logDebug(TAG, "save all EPG")
                    localDataSource.insertEpgs(it.toTypedArray())
                }
            }
        })

        // Either source firing recomputes from both sources' current values. The first source to
        // arrive usually yields null, and the second yields the full list. The work runs on Main
        // because assigning value must happen on the main thread.
        channelEpgLiveData.addSource(localDataSource.channels) {
            CoroutineScope(Dispatchers.Main).launch {
                channelEpgLiveData.value = computeChannelEpgList(localDataSource.channels, localDataSource.epgs)
            }
        }

        channelEpgLiveData.addSource(localDataSource.epgs) {
            CoroutineScope(Dispatchers.Main).launch {
                channelEpgLiveData.value = computeChannelEpgList(localDataSource.channels, localDataSource.epgs)
            }
        }

        // The favourites list is rebuilt from the combined list's current value whenever that list
        // is published.
        favoriteChannelEpgLiveData.addSource(channelEpgLiveData) {
            CoroutineScope(Dispatchers.Main).launch {
                favoriteChannelEpgLiveData.value = computeFavoriteChannelEpgList(channelEpgLiveData, localDataSource.favorites)
            }
        }

        favoriteChannelEpgLiveData.addSource(localDataSource.favorites) {
            CoroutineScope(Dispatchers.Main).launch {
                favoriteChannelEpgLiveData.value = computeFavoriteChannelEpgList(channelEpgLiveData, localDataSource.favorites)
            }
        }
    }

    // Stores the version and asks the remote source for fresh channels
    fun refreshChannels(channelsVersion: Int) {
        // Set before the request so the channels observer in init saves this version alongside the
        // new channels.
        this.channelsVersion = channelsVersion
        remoteDataSource.refreshChannels()
    }

    val channelEpgs: LiveData<List<ChannelEpg>?>
        get() = channelEpgLiveData


    suspend fun getChannel(name: String): Channel? {
        return localDataSource.getChannelByName(name)
    }

    suspend fun getChannelCount(): Int {
        return localDataSource.getChannelsCount()
    }

    suspend fun getEpgCount(): Int {
        return localDataSource.getEpgCount()
    }

    suspend fun getCurrentEpg(): Epg? {
        return localDataSource.getMostRecentEpg()
    }

    val favoriteChannelEpgs: LiveData<List<ChannelEpg>?>
        get() = favoriteChannelEpgLiveData

    /**
     * Only the EPG is re-downloaded, and the new list reaches channelEpgs through the epgs
     * observer and the stored table.
     */
    fun reload() {
        remoteDataSource.refreshEpg()
    }

    /**
     * Channel order is kept. Each channel's programme entry is looked up one at a time by its
     * epgId, and channels without an epgId keep ChannelEpg's default epg. Example: 3 channels, one
     * with a null epgId, give 3 entries, and only 2 of them get a lookup.
     */
    private suspend fun computeChannelEpgList(channels: LiveData<out List<Channel>?>,
                                              epgs: LiveData<out List<Epg>?>): List<ChannelEpg>? {
        AppLog.logDebug(TAG, "computeChannelEpgList channels=$channels epg=$epgs")
        val channelsValue = channels.value
        if (channelsValue == null || channelsValue.isEmpty()) {
            return null
        } else {
            val epgValue = epgs.value
            if (epgValue == null || epgValue.isEmpty()) {
                return null
            }
        }
        AppLog.logDebug(TAG, "computeChannelEpgList channels and epg are not empty")

        val channelEpgList = ArrayList<ChannelEpg>()

        // coroutineScope waits for the launched child, so the list is complete before it is
        // returned.
        withContext(ioDispatcher) {
            coroutineScope {
                launch {
                    AppLog.logDebug(TAG, "get EPG for all channels")
                    channels.value?.forEach {
                        val channelEpg = ChannelEpg(it.name, it.number, it.set, it.iconUrl, it.googleVoice)
                        it.epgId?.let { id ->
                            channelEpg.epg = localDataSource.getEpgForChannel(id)
                        }
                        channelEpgList.add(channelEpg)
                    }
                }
            }
        }

        AppLog.logDebug(TAG, "computeChannelEpgList DONE : $channelEpgList")

        return channelEpgList
    }


    /**
     * Returns null when the combined list is null or empty, or when favourites is null. An empty
     * favourites list instead gives an empty list. Matching is by name and follows channel order.
     * Example: channels A, B, C with favourites C, A give [A, C]. A repeated favourite name still
     * adds its channel once.
     */
    private suspend fun computeFavoriteChannelEpgList(channelsEpg: LiveData<out List<ChannelEpg>?>,
                                                      favorites: LiveData<out List<Favorite>?>): List<ChannelEpg>? {
        AppLog.logDebug(TAG,
                "computeFavoriteChannelEpgList channelsEpg=${channelsEpg.value?.size} favorites=${favorites.value?.size}")
        val channelsValue = channelsEpg.value
        if (channelsValue == null || channelsValue.isEmpty()) {
            return null
        } else {
            val favoritesValue = favorites.value
            if (favoritesValue == null) {
                return null
            }
        }
        AppLog.logDebug(TAG, "computeFavoriteChannelEpgList channels is not empty and epg is not null")

        // Re-read after the null check above, because the check's local variable is scoped to the
        // else branch.
        val favoritesValue = favorites.value!!

        val favoritesChannelEpgList = mutableListOf<ChannelEpg>()

        if (favoritesValue.isEmpty()) {
            AppLog.logDebug(TAG, "computeFavoriteChannelEpgList epg is empty")
        } else {
            AppLog.logDebug(TAG, "computeFavoriteChannelEpgList epg is not empty")
            withContext(ioDispatcher) {
                coroutineScope {
                    launch {
                        channelsEpg.value?.forEach { channel ->
                            if (favoritesValue.any { favorite ->
                                        favorite.name == channel.name
                                    }) {
                                favoritesChannelEpgList.add(channel)
                            }
                        }
                    }
                }
            }
        }
        AppLog.logDebug(TAG, "computeFavoriteChannelEpgList DONE : $favoritesChannelEpgList")

        return favoritesChannelEpgList
    }

    /**
     * Suspends until the delete finishes. favoriteChannelEpgs then updates through the favorites
     * source.
     */
    suspend fun deleteFavorite(name: String) {
        withContext(ioDispatcher) {
            coroutineScope {
                launch {
                    localDataSource.deleteFavorite(name)
                }
            }
        }
    }

    /**
     * Suspends until the save finishes, and the updated favourites then flow into
     * favoriteChannelEpgs.
     */
    suspend fun saveFavorite(favorite: Favorite) {
        withContext(ioDispatcher) {
            coroutineScope {
                launch {
                    localDataSource.saveFavorite(favorite)
                }
            }
        }
    }

    companion object {
        private const val TAG = "EpgRepository"
    }
}
