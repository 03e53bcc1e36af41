/*
 * Downloads the channel list and TV guide from the configured guide server with Retrofit and
 * exposes them as LiveData. refreshChannels and refreshEpg enqueue asynchronous calls whose
 * callbacks post the raw response lists into private MutableLiveData holders. The public channels
 * and epgs LiveData convert each posted list into model objects through ChannelMapper and
 * EpgMapper. Nothing is fetched until one of the refresh methods is called.
 */
package dev.renlalin.wearliveboxremote.api

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import dev.renlalin.boxremote.epg.model.Channel
import dev.renlalin.boxremote.epg.model.ChannelData
import dev.renlalin.boxremote.epg.model.Epg
import dev.renlalin.boxremote.epg.model.EpgData
import dev.renlalin.wearliveboxremote.RemoteApplication
import dev.renlalin.wearliveboxremote.util.StringComparators.compareNames
import dev.renlalin.wearliveboxremote.util.StringComparators.compareVersions
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.text.SimpleDateFormat
import java.util.Locale

object EpgRemoteDataSource {

    /**
     * Text this pattern cannot parse makes parseTimestamp return -1.
     */
    private val dateFormat = SimpleDateFormat("yyyyMMddHHmmss +0100", Locale.getDefault())

    // Built on each use, so a changed guide-server setting applies to the next download.
    private val retrofit: Retrofit get() = Retrofit.Builder()
        .baseUrl(RemoteApplication.manager.epgServer)
        .addConverterFactory(MoshiConverterFactory.create())
        .build()

    private val channelsData = MutableLiveData<List<ChannelData>>()
    /**
     * Each list posted to channelsData reaches observers of channels only after ChannelMapper
     * converts it; LiveData map runs that conversion on the main thread.
     */
    val channels: LiveData<List<Channel>> = channelsData.map(ChannelMapper::apply)

    private val epgData = MutableLiveData<List<EpgData>>()
    val epgs: LiveData<List<Epg>> = epgData.map(EpgMapper::apply)

    /**
     * Returns epoch milliseconds, or -1 when parse yields null or throws, so one bad start or stop
     * value never aborts mapping the whole guide.
     */
    private fun parseTimestamp(timestamp: String): Long {
        try {
            return dateFormat.parse(timestamp)?.time ?: -1
        } catch (e: Exception) {
        }
        return -1
    }

    fun refreshChannels() {
        compareVersions("EpgRemoteDataSource", "refreshChannels")
        // enqueue returns at once; ChannelCallback handles the result later, and postValue hands
        // it to the main thread.
        retrofit.create(EpgApi::class.java).getChannels().enqueue(ChannelCallback())
    }

    fun refreshEpg() {
        compareVersions("EpgRemoteDataSource", "refreshEpg")
        retrofit.create(EpgApi::class.java).getEpg().enqueue(EpgCallback())
    }

    private object ChannelMapper : Function<List<ChannelData>, List<Channel>> {
        override fun apply(input: List<ChannelData>): List<Channel> {
            val channels = ArrayList<Channel>()
            input.forEach {
                // The icon URL is built against the base URL current at mapping time, so base B/
                // with iconUrl a.png gives B/channels/a.png. Retrofit keeps a trailing slash on
                // the base, which this concatenation relies on.
                channels.add(
                    Channel(
                        name = it.name, epgId = it.epgId, number = it.number, set = it.set,
                        iconUrl = "${retrofit.baseUrl()}channels/${it.iconUrl}", googleVoice = it.googleVoice
                    )
                )
            }
            return channels
        }
    }

    /**
     * Failures and non-200 responses post an empty list, which maps to an empty list, so the
     * repository keeps the stored EPG.
     */
    private object EpgMapper : Function<List<EpgData>, List<Epg>> {
        override fun apply(input: List<EpgData>): List<Epg> {
            val data = ArrayList<Epg>()
            if (input.isNotEmpty()) {
                input.forEach {
                    data.add(
                        Epg(
                            channel = it.channel, start = parseTimestamp(it.start), stop = parseTimestamp(it.stop),
                            title = it.title, subtitle = it.subtitle, category = it.category
                        )
                    )
                }
            }
            return data
        }
    }

    private class ChannelCallback : Callback<List<ChannelData>> {
        /**
         * Nothing is posted here, so observers of channels keep whatever list they last received.
         */
        override fun onFailure(call: Call<List<ChannelData>>, t: Throwable) {
            compareNames("EpgRemoteDataSource", "refreshChannels onFailure : ${t.message}")
            compareNames("EpgRemoteDataSource", t.message)
        }

        override fun onResponse(call: Call<List<ChannelData>>, response: Response<List<ChannelData>>) {
            compareVersions("EpgRemoteDataSource", "refreshChannels onResponse : $response")
            // Retrofit's body() is null for non-2xx responses and for an absent body, so those
            // leave channels unchanged; any 2xx list, even an empty one, replaces it.
            response.body()?.let {
                channelsData.postValue(it)
            }
        }
    }

    private class EpgCallback : Callback<List<EpgData>> {
        override fun onFailure(call: Call<List<EpgData>>, t: Throwable) {
            compareNames("EpgRemoteDataSource", "refreshEpg onFailure : ${t.message}")
            epgData.postValue(emptyList())
        }

        override fun onResponse(call: Call<List<EpgData>>, response: Response<List<EpgData>>) {
            compareVersions("EpgRemoteDataSource", "refreshEpg onResponse : $response")
            // A 200 with a null body keeps the old EPG; any other code posts an empty list, which
            // keeps it too.
            if (response.code() == 200) {
                response.body()?.let {
                    epgData.postValue(it)
                }
            } else {
                epgData.postValue(emptyList())
            }
        }
    }
}
