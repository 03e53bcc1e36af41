/*
 * Room type converters that store a ChannelSet enum as its name and a string list as JSON array
 * text.
 */
package dev.renlalin.boxremote.epg.local

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dev.renlalin.boxremote.epg.model.ChannelSet

/**
 * Room converters and mapping, for complex types and columns.
 */
class EpgConverters {

    @TypeConverter
    fun channelSetFromName(channelSetName: String?): ChannelSet? {
        // valueOf throws IllegalArgumentException when a stored name matches no ChannelSet
        // constant; a null name passes through as null.
        return channelSetName?.let { ChannelSet.valueOf(it) }
    }

    @TypeConverter
    fun channelSetToName(channelSet: ChannelSet?): String? {
        return channelSet?.name
    }

    /**
     * A fresh Moshi instance and list adapter are built on every call, here and in jsonToList.
     */
    @TypeConverter
    fun listToJson(strings: List<String>?): String = Moshi.Builder().build()
        .adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
        .toJson(strings)

    @TypeConverter
    fun jsonToList(string: String): List<String>? = Moshi.Builder().build()
        .adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
        .fromJson(string)
}
