/*
 * Room DAO for the epg, channels and favorite tables. The three list reads return LiveData that
 * Room refreshes whenever those tables change. Lookups, inserts, deletes and counts are suspend
 * functions called from coroutines.
 */
package app.epg.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import dev.renlalin.boxremote.epg.model.Channel
import dev.renlalin.boxremote.epg.model.Epg
import dev.renlalin.boxremote.epg.model.Favorite

@Dao
interface EpgDao {
    // Basic CRUD operations
    @Query("SELECT * FROM epg")
    fun getAllEpg(): LiveData<List<Epg>?>

    @Query("SELECT * FROM channels ORDER BY number")
    fun getAllChannels(): LiveData<List<Channel>?>

    @Query("SELECT * FROM favorite")
    fun getAllFavorites(): LiveData<List<Favorite>?>

    /**
     * The argument is used as a LIKE pattern, so without wildcards it matches the whole name;
     * SQLite's default LIKE ignores ASCII case, so "news" matches "News".
     */
    @Query("SELECT * FROM channels WHERE name LIKE :name")
    suspend fun findChannelByName(name: String): Channel?

    @Query("SELECT * FROM channels WHERE googleVoice LIKE :pattern")
    suspend fun findChannelByPattern(pattern: String): Channel?

    @Query("SELECT * FROM epg WHERE channel = :channelName")
    suspend fun getEpgForChannel(channelName: String): List<Epg>

    /**
     * REPLACE removes any row whose key conflicts and inserts the new one; calling with no
     * channels inserts nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChannels(vararg channels: Channel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEpg(vararg epg: Epg)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavorite(favorite: Favorite)

    @Query("DELETE FROM favorite WHERE name = :channelName")
    suspend fun deleteFavorite(channelName: String)

    @Query("DELETE FROM channels")
    suspend fun deleteAllChannels()

    @Query("DELETE FROM epg")
    suspend fun deleteAllEpg()

    @Query("SELECT COUNT(*) FROM channels")
    suspend fun countChannels(): Int

    @Query("SELECT COUNT(*) FROM epg")
    suspend fun countEpg(): Int

    /**
     * Returns the row with the largest start value, or null when the epg table is empty.
     */
    @Query("SELECT * FROM epg ORDER BY start DESC LIMIT 1")
    suspend fun getMostRecentEpg(): Epg?
}
