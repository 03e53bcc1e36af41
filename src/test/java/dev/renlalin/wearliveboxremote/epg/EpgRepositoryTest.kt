/*
 * Checks that channels and programmes written through the local data source come back from the
 * repository's LiveData as channel rows, ordered by number and carrying the programme airing now.
 * It also checks that saving a row's favorite feeds the favorites stream. Both streams only
 * compute while observed, so the test attaches empty observers and then polls them with latest,
 * which drives the main looper between reads. The repository sits on an in-memory Room database
 * that is closed after the test.
 */
package dev.renlalin.wearliveboxremote.epg

import android.os.Looper
import androidx.room.Room
import dev.renlalin.boxremote.epg.local.EpgLocalDataSource
import dev.renlalin.boxremote.epg.model.Channel
import dev.renlalin.boxremote.epg.model.ChannelEpg
import dev.renlalin.boxremote.epg.model.ChannelSet
import dev.renlalin.boxremote.epg.model.Epg
import dev.renlalin.database_lib.epg.local.EpgDatabase
import dev.renlalin.wearliveboxremote.api.EpgRemoteDataSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EpgRepositoryTest {

    /**
     * A fresh in-memory database per test instance, so no rows carry over into another test; close
     * releases it after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EpgDatabase::class.java).build()
    private val local = EpgLocalDataSource(db.getEpgDao())
    private val repository = EpgRepository(EpgRemoteDataSource, local)

    @After
    fun close() = db.close()

    /**
     * Polls read up to 50 times, about 20 ms apart plus idle time, and returns the first non-null
     * value. After the last attempt it returns whatever read gives, possibly null, so the caller's
     * !! fails the test.
     */
    private fun <T> latest(read: () -> T?): T? {
        // Room queries run on its executor, the merge on the main thread: wait for both
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        return read()
    }

    @Test
    fun storedChannelsAndGuideMergeIntoChannelRowsAndFavorites() = runBlocking {
        val now = System.currentTimeMillis()
        // Inserted out of number order (2 before 1), so the row-order assertion shows the
        // repository sorts by channel number rather than by insertion order.
        local.insertChannels(arrayOf(
            Channel(name = "Two", epgId = "two.tv", number = 2, set = ChannelSet.TNT, iconUrl = null, googleVoice = listOf("deux")),
            Channel(name = "One", epgId = "one.tv", number = 1, set = ChannelSet.TNT, iconUrl = null, googleVoice = null)))
        // Only one.tv gets programmes: News runs from one minute before now to one minute after,
        // and Film starts when News ends. two.tv has none, so its row's currentEpg stays null.
        local.insertEpgs(arrayOf(
            Epg(channel = "one.tv", start = now - 60_000, stop = now + 60_000, title = "News"),
            Epg(channel = "one.tv", start = now + 60_000, stop = now + 120_000, title = "Film")))
        // Empty observers keep both LiveData streams active; without them value would stay null
        // and latest would give up.
        repository.channelEpgs.observeForever { }
        repository.favoriteChannelEpgs.observeForever { }

        val rows: List<ChannelEpg> = latest { repository.channelEpgs.value }!!
        assertEquals(listOf("One", "Two"), rows.map { it.name })
        assertEquals("News", rows[0].currentEpg?.title)
        assertNull(rows[1].currentEpg)

        repository.saveFavorite(rows[1].favorite)
        // The favorites list may first arrive empty, so takeIf keeps latest polling until the
        // saved favorite has been merged in.
        val favorites = latest { repository.favoriteChannelEpgs.value?.takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf("Two"), favorites.map { it.name })

        assertEquals("Two", repository.getChannel("two")?.name)
        assertEquals(2, repository.getChannelCount())
        assertEquals("Film", repository.getCurrentEpg()?.title)
    }
}
