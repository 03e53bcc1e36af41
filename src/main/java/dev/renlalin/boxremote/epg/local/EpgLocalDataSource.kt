/*
 * Wraps the EPG DAO so callers can read and write channels, guide entries and favorites. Lookups
 * and counts switch to the IO dispatcher, while inserts and deletes run in the caller's coroutine
 * context. The three LiveData fields are taken from the DAO once, at construction, so every
 * observer shares the same streams. Most calls write a debug log line first.
 */
package dev.renlalin.boxremote.epg.local

import androidx.lifecycle.LiveData
import dev.renlalin.boxremote.epg.model.Channel
import dev.renlalin.boxremote.epg.model.Epg
import dev.renlalin.boxremote.epg.model.Favorite
import dev.renlalin.boxremote.utils.AppLog
import app.epg.dao.EpgDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Log tag shared by every debug message in this file.
 */
private const val tag = "EpgLocalDataSource"

/**
 * Concrete implementation of a data source as a db.
 */
class EpgLocalDataSource(
    private val epgDao: EpgDao
) {

    /**
     * Observable contents of the channel, EPG and favorite tables.
     */
    val channels: LiveData<List<Channel>?> = epgDao.getAllChannels()
    val epgs: LiveData<List<Epg>?> = epgDao.getAllEpg()
    val favorites: LiveData<List<Favorite>?> = epgDao.getAllFavorites()

    /**
     * Returns null when both the exact lookup and the pattern lookup miss; for example, "News"
     * becomes the pattern "%News%".
     */
    suspend fun getChannelByName(name: String): Channel? = withContext(Dispatchers.IO) {
        AppLog.logDebug(tag, "getChannelByName $name")
        // Exact name match first; if none, the name is wrapped in % for a pattern lookup in the
        // channel's voice names (googleVoice).
        epgDao.findChannelByName(name) ?: epgDao.findChannelByPattern("%$name%")
    }

    suspend fun getMostRecentEpg(): Epg? = withContext(Dispatchers.IO) {
        AppLog.logDebug(tag, "getMostRecentEpg")
        epgDao.getMostRecentEpg()
    }

    suspend fun getEpgCount(): Int = withContext(Dispatchers.IO) {
        AppLog.logDebug(tag, "getEpgCount")
        epgDao.countEpg()
    }

    suspend fun getChannelsCount(): Int = withContext(Dispatchers.IO) {
        AppLog.logDebug(tag, "getChannelsCount")
        epgDao.countChannels()
    }

    suspend fun getEpgForChannel(channelName: String): List<Epg> = withContext(Dispatchers.IO) {
        epgDao.getEpgForChannel(channelName)
    }

    /**
     * The array is spread into the DAO's vararg insert, and the call stays in the caller's context
     * rather than moving to IO as the reads above do.
     */
    suspend fun insertChannels(channels: Array<Channel>) {
        epgDao.insertChannels(*channels)
    }

    suspend fun insertEpgs(epgs: Array<Epg>) {
        epgDao.insertEpg(*epgs)
    }

    suspend fun saveFavorite(favorite: Favorite) {
        AppLog.logDebug(tag, "saveFavorite $favorite")
        epgDao.insertFavorite(favorite)
    }

    suspend fun deleteFavorite(id: String) {
        AppLog.logDebug(tag, "deleteFavorite $id")
        epgDao.deleteFavorite(id)
    }

    /**
     * Only channel rows are cleared here; EPG rows need a separate call to deleteAllEpg.
     */
    suspend fun deleteAllChannels() {
        AppLog.logDebug(tag, "deleteAllChannels")
        epgDao.deleteAllChannels()
    }

    suspend fun deleteAllEpg() {
        AppLog.logDebug(tag, "deleteAllEpg")
        epgDao.deleteAllEpg()
    }
}
