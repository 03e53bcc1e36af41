/*
 * Wraps EpgDao for callers. It exposes the DAO's three LiveData streams and forwards add, remove
 * and clear calls to the DAO unchanged. The lookup and count helpers run inside
 * withContext(Dispatchers.IO).
 */
package app.epg.dao

import androidx.lifecycle.LiveData
import dev.renlalin.database_lib.epg.model.Channel
import dev.renlalin.database_lib.epg.model.Epg
import dev.renlalin.database_lib.epg.model.Favorite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EpgLocalDataSource(
    private val epgDao: EpgDao
) {
    // LiveData exposed for observation
    val channelsLiveData: LiveData<List<Channel>> = epgDao.getAllChannels()
    val epgLiveData: LiveData<List<Epg>> = epgDao.getAllEpg()
    val favoritesLiveData: LiveData<List<Favorite>> = epgDao.getAllFavorites()

    // === BASIC CRUD OPERATIONS ===

    suspend fun addFavorite(favorite: Favorite) {
        favorite.toString()
        epgDao.insertFavorite(favorite)
    }

    suspend fun removeFavorite(channelName: String) {
        epgDao.deleteFavorite(channelName)
    }

    suspend fun addChannels(channels: Array<Channel>) {
        // The spread operator passes the array to the vararg insert; an empty array inserts
        // nothing.
        epgDao.insertChannels(*channels)
    }

    suspend fun addEpg(epg: Array<Epg>) {
        epgDao.insertEpg(*epg)
    }

    suspend fun clearEpg() {
        epgDao.deleteAllEpg()
    }

    suspend fun clearChannels() {
        epgDao.deleteAllChannels()
    }

    // === UTILITY METHODS ===

    /**
     * Find channel by name with fallback pattern matching
     */
    suspend fun getChannelByName(name: String): Channel? = withContext(Dispatchers.IO) {
        // For "News", this first tries name LIKE 'News'. If that finds nothing, it tries
        // googleVoice LIKE '%News%', a substring match. Any % or _ inside name also acts as a
        // wildcard in both patterns.
        return@withContext epgDao.findChannelByName(name)
            ?: epgDao.findChannelByPattern("%$name%")
    }

    /**
     * Get channel count
     */
    suspend fun getChannelsCount(): Int = withContext(Dispatchers.IO) {
        return@withContext epgDao.countChannels()
    }

    /**
     * Get EPG entries count
     */
    suspend fun getEpgCount(): Int = withContext(Dispatchers.IO) {
        return@withContext epgDao.countEpg()
    }

    /**
     * Get EPG entries for specific channel
     */
    suspend fun getEpgForChannel(channelName: String): List<Epg> = withContext(Dispatchers.IO) {
        return@withContext epgDao.getEpgForChannel(channelName)
    }

    /**
     * Get most recent EPG entry
     */
    suspend fun getMostRecentEpg(): Epg? = withContext(Dispatchers.IO) {
        return@withContext epgDao.getMostRecentEpg()
    }

    companion object
}
