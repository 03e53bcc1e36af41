/*
 * Room type converters that store string lists as JSON text and ChannelSet values as their enum
 * constant name, with nulls passed through where the signatures allow.
 */
package app.epg.dao

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dev.renlalin.boxremote.epg.model.ChannelSet

class EpgTypeConverters {
    @TypeConverter
    fun listToJson(strings: List<String>?): String {
        // A new Moshi instance and adapter are built on every call, and the same List<String> type
        // is used for both directions so stored text reads back as it was written.
        return Moshi.Builder().build().adapter<List<String>>(  // Explicitly specify generic type
            Types.newParameterizedType(MutableList::class.java, String::class.java)
        ).toJson(strings)
    }

    @TypeConverter
    fun jsonToList(string: String): List<String>? {
        return Moshi.Builder().build().adapter<List<String>>(  // Explicitly specify generic type
            Types.newParameterizedType(MutableList::class.java, String::class.java)
        ).fromJson(string)
    }

    @TypeConverter
    fun channelSetToString(set: ChannelSet?): String? {
        return set?.name
    }

    @TypeConverter
    fun stringToChannelSet(setName: String?): ChannelSet? {
        // valueOf throws IllegalArgumentException when the stored text names no ChannelSet
        // constant, for example after a constant is renamed.
        return setName?.let { ChannelSet.valueOf(it) }
    }
}
