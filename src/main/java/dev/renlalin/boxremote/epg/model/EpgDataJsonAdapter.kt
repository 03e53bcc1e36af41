/*
 * Reads and writes EpgData as a JSON object through Moshi. fromJson matches each name against a
 * fixed option list, reads required fields with a non-null string adapter and optional ones with a
 * nullable one, and records in a bit mask which optional fields appeared. It then builds the
 * object through the Kotlin default-arguments constructor, which is looked up once by reflection
 * and cached, so absent optional fields take their declared defaults. toJson writes all six keys
 * in a fixed order.
 */
package dev.renlalin.boxremote.epg.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EpgDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EpgData>() {
    /**
     * The position in this list is the index selectName returns, so cases 0 to 5 below depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "channel",
        "start",
        "stop",
        "title",
        "sub-title",
        "category",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "channel")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subtitle")

    @Volatile
    private var constructorRef: Constructor<EpgData>? = null

    override fun toString(): String {
        return buildString(29) {
            append("GeneratedJsonAdapter(")
            append("EpgData")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): EpgData {
        var channel: String? = null
        var start: String? = null
        var stop: String? = null
        var title: String? = null
        var subtitle: String? = null
        var category: String? = null
        // All bits set means every parameter uses its default; clearing bit 4 or 5 marks subtitle
        // or category as given. Example: with only sub-title present, the mask is -1 and
        // 0xFFFFFFEF, so category still defaults to null.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws here; a field that is absent
                // is caught later, when the object is built.
                0 -> channel = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channel", "channel", reader)
                1 -> start = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("start", "start", reader)
                2 -> stop = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stop", "stop", reader)
                3 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt() // 16
                }
                5 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt() // 32
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val localConstructor = constructorRef
            ?: EpgData::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                .also { constructorRef = it }

        // The trailing null fills the constructor-marker parameter; the mask decides which
        // defaults apply.
        return localConstructor.newInstance(
            channel ?: throw Util.missingProperty("channel", "channel", reader),
            start ?: throw Util.missingProperty("start", "start", reader),
            stop ?: throw Util.missingProperty("stop", "stop", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            subtitle,
            category,
            mask,
            null,
        )
    }

    /**
     * Both optional keys are passed to the writer even when their value is null.
     */
    override fun toJson(writer: JsonWriter, value: EpgData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel")
        stringAdapter.toJson(writer, value.channel)
        writer.name("start")
        stringAdapter.toJson(writer, value.start)
        writer.name("stop")
        stringAdapter.toJson(writer, value.stop)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("sub-title")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)
        writer.endObject()
    }
}
