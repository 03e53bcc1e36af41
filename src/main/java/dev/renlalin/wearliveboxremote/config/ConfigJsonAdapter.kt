/*
 * Moshi adapter that turns a JSON object into Config and back, passing each field to a boolean or
 * string adapter taken from the supplied Moshi. fromJson accepts keys in any order, skips unknown
 * ones, and builds Config only after the object closes. It throws if either key is missing or
 * null. toJson writes the two keys in a fixed order and rejects a null Config.
 */
package dev.renlalin.wearliveboxremote.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<Config>() {
  /**
   * The option order sets the indices in fromJson: 0 is migrate and 1 is url.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("migrate", "url")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "migrate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "url")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Config").append(')')
  }

  override fun fromJson(reader: JsonReader): Config {
    var migrate: Boolean? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options.
      when (reader.selectName(options)) {
        // If a key is repeated, the later value overwrites the earlier one.
        0 -> migrate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("migrate", "migrate", reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null, and missingProperty reports it.
    return Config(
        migrate = migrate ?: throw Util.missingProperty("migrate", "migrate", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("migrate")
    booleanAdapter.toJson(writer, value_.migrate)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
