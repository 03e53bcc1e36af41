package dev.renlalin.boxremote.epg.local

import androidx.lifecycle.LiveData
import dev.renlalin.boxremote.epg.model.Channel
import dev.renlalin.boxremote.epg.model.Epg
import dev.renlalin.boxremote.epg.model.Favorite
import dev.renlalin.boxremote.utils.AppLog
import kotlinx.coroutines.b1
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
    /**
     * Like channels, these are fetched once at construction and shared by every observer.
     */
    val epgs: LiveData<List<Epg>?> = epgDao.getAllEpgs()
    val favorites: LiveData<List<Favorite>?> = epgDao.getAllFavorites()

    suspend fun getChannelByName(name: String): Channel? = withContext(b1.b()) {
        AppLog.logDebug(tag, "getChannelByName $name")
        // Exact name match first; if none, the name is wrapped in % for a pattern lookup by EPG
        // id.
        epgDao.getChannelByName(name) ?: epgDao.getChannelByEpgId("%$name%")
    }

    suspend fun getMostRecentEpg(): Epg? = withContext(b1.b()) {
        AppLog.logDebug(tag, "getMostRecentEpg")
        epgDao.getCurrentEpg()
    }

    suspend fun getEpgCount(): Int = withContext(b1.b()) {
        AppLog.logDebug(tag, "getEpgCount")
        epgDao.countEpgs()
    }

    suspend fun getChannelsCount(): Int = withContext(b1.b()) {
        AppLog.logDebug(tag, "getChannelsCount")
        epgDao.countChannels()
    }

    suspend fun getEpgForChannel(channelName: String): List<Epg> = withContext(b1.b()) {
        epgDao.getEpgsForChannel(channelName)
    }

    /**
     * Unlike the reads above, the writes below call epgDao in the caller's context, without
     * withContext.
     */
    suspend fun insertChannels(channels: Array<Channel>) {
        epgDao.insertChannels(*channels)
    }

    suspend fun insertEpgs(epgs: Array<Epg>) {
        epgDao.insertEpgs(*epgs)
    }

    suspend fun saveFavorite(favorite: Favorite) {
        AppLog.logDebug(tag, "saveFavorite $favorite")
        epgDao.insertFavorite(favorite)
    }

    suspend fun deleteFavorite(id: String) {
        AppLog.logDebug(tag, "deleteFavorite $id")
        epgDao.deleteFavorite(id)
    }

    suspend fun deleteAllChannels() {
        AppLog.logDebug(tag, "deleteAllChannels")
        epgDao.deleteAllChannels()
    }

    suspend fun deleteAllEpg() {
        AppLog.logDebug(tag, "deleteAllEpg")
        epgDao.deleteAllEpgs()
    }
}
