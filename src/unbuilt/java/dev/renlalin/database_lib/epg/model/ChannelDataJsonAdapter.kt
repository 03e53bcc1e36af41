/*
 * Converts ChannelData to and from a JSON object with Moshi, reading each field through the
 * delegate adapter built for its type. fromJson collects values by name and then checks the
 * required ones. It also tracks which defaulted fields appeared in a bit mask. When all of them
 * appeared, it calls the constructor directly. Otherwise it calls Kotlin's synthetic defaults
 * constructor through reflection and caches it in a volatile field.
 */
package dev.renlalin.database_lib.epg.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.MoshiUtil
import java.lang.reflect.Constructor

class ChannelDataJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelData>() {
    /**
     * The order of these names fixes the indexes that selectName returns, so it must match the
     * branches 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "number", "set", "iconUrl",
            "epgId", "googleVoice")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "number")

    private val channelSetAdapter: JsonAdapter<ChannelSet> = moshi.adapter(ChannelSet::class.java,
            emptySet(), "set")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "iconUrl")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "googleVoice")

    /**
     * Looked up lazily on first use; two threads may both fetch it, and either result serves.
     */
    @Volatile
    private var constructorRef: Constructor<ChannelData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ChannelData)"

    override fun fromJson(reader: JsonReader): ChannelData {
        var name: String? = null
        var number: Int? = null
        var set_: ChannelSet? = null
        var iconUrl: String? = null
        var epgId: String? = null
        var googleVoice: List<String>? = null
        // Every bit starts set; bits 3, 4 and 5 match the parameter positions of iconUrl, epgId
        // and googleVoice and are cleared when those names are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here, while an absent field
                    // fails only after the object ends.
                    if (name == null) {
                        throw MoshiUtil.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    number = intAdapter.fromJson(reader)
                    if (number == null) {
                        throw MoshiUtil.unexpectedNull("number", "number", reader)
                    }
                }
                2 -> {
                    set_ = channelSetAdapter.fromJson(reader)
                    if (set_ == null) {
                        throw MoshiUtil.unexpectedNull("set_", "set", reader)
                    }
                }
                3 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    // Clearing the bit even when the value is null makes an explicit null override
                    // the default rather than fall back to it.
                    mask0 = mask0 and (1.shl(3).inv())
                }
                4 -> {
                    epgId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.shl(4).inv())
                }
                5 -> {
                    googleVoice = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.shl(5).inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc7 is -1 with bits 3, 4 and 5 cleared, so it matches only when all three
        // optional names were present; if epgId is missing the mask is 0xffffffd7 and the
        // reflective path runs.
        if (mask0 == 0xffffffc7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ChannelData(
                name = name ?: throw MoshiUtil.missingProperty("name", "name", reader),
                number = number ?: throw MoshiUtil.missingProperty("number", "number", reader),
                set = set_ ?: throw MoshiUtil.missingProperty("set_", "set", reader),
                iconUrl = iconUrl,
                epgId = epgId,
                googleVoice = googleVoice
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The synthetic constructor takes the six fields, then the mask as an Int, then a
                // marker parameter; set bits tell it which arguments to replace with their Kotlin
                // defaults.
                localConstructor = ChannelData::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, ChannelSet::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, MoshiUtil.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                name ?: throw MoshiUtil.missingProperty("name", "name", reader),
                number ?: throw MoshiUtil.missingProperty("number", "number", reader),
                set_ ?: throw MoshiUtil.missingProperty("set_", "set", reader),
                iconUrl,
                epgId,
                googleVoice,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChannelData?) {
        if (value_ == null) {
            // This adapter does not accept null; callers that need null wrap it with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("number")
        intAdapter.toJson(writer, value_.number)
        writer.name("set")
        channelSetAdapter.toJson(writer, value_.set)
        writer.name("iconUrl")
        // Nullable fields are always named, and whether a null value is emitted is left to the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("epgId")
        nullableStringAdapter.toJson(writer, value_.epgId)
        writer.name("googleVoice")
        nullableListOfStringAdapter.toJson(writer, value_.googleVoice)
        writer.endObject()
    }
}
