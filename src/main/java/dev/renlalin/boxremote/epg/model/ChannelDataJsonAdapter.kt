/*
 * Moshi adapter that converts between JSON objects and ChannelData. Reading matches each key
 * against a fixed option list and skips unknown keys. It records in a bitmask which optional keys
 * appeared, then builds the object through Kotlin's synthetic defaults constructor, which is
 * looked up once and cached. Writing emits all six keys in a fixed order.
 */
package dev.renlalin.boxremote.epg.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChannelDataJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelData>() {
    /**
     * The order here fixes the indices that selectName returns, from 0 for name to 5 for
     * googleVoice; an unknown key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "number", "set", "iconUrl",
            "epgId", "googleVoice")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "number")

    private val channelSetAdapter: JsonAdapter<ChannelSet> =
            moshi.adapter(ChannelSet::class.java, emptySet(), "set")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "iconUrl")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "googleVoice")

    /**
     * Cached reflective constructor, volatile so other threads see it once it is stored;
     * concurrent first reads may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<ChannelData>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChannelData)"
    }

    override fun fromJson(reader: JsonReader): ChannelData {
        var name: String? = null
        var number: Int? = null
        var set: ChannelSet? = null
        var iconUrl: String? = null
        var epgId: String? = null
        var googleVoice: List<String>? = null
        // Bit i set means constructor parameter i takes its default. Only bits 3 to 5 (iconUrl,
        // epgId, googleVoice) matter, since only those parameters declare defaults. Example: if
        // only epgId appears, mask = -1 and 0xffffffef = -17, so iconUrl and googleVoice default
        // to null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key present with JSON null fails here through unexpectedNull; an
                // absent required key fails later through missingProperty.
                0 ->
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                1 ->
                    number = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("number", "number", reader)
                2 ->
                    set = channelSetAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("set", "set", reader)
                3 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    // Clears bit 3, so iconUrl is passed exactly as read, even when it is an
                    // explicit null.
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    epgId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    googleVoice = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        // Required values are checked only after the whole object is consumed, so their keys may
        // appear anywhere in the object.
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor (cached)
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?: ChannelData::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                ChannelSet::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The last two arguments are the default mask and the marker slot, which is passed as
        // null.
        return localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                number ?: throw Util.missingProperty("number", "number", reader),
                set ?: throw Util.missingProperty("set", "set", reader),
                iconUrl,
                epgId,
                googleVoice,
                mask,
                null)
    }

    /**
     * Not null-safe: a null value throws, so callers that want nullable output must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ChannelData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("number")
        intAdapter.toJson(writer, value.number)
        writer.name("set")
        channelSetAdapter.toJson(writer, value.set)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value.iconUrl)
        writer.name("epgId")
        nullableStringAdapter.toJson(writer, value.epgId)
        writer.name("googleVoice")
        nullableListOfStringAdapter.toJson(writer, value.googleVoice)
        writer.endObject()
    }
}
