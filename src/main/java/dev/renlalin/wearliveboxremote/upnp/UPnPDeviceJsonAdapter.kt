/*
 * Converts UPnPDevice to and from JSON with Moshi. fromJson matches each name against a fixed
 * option list and builds the device from "raw" through the primary constructor, which re-parses
 * the headers when raw is non-empty. It then overwrites every other field present in the JSON, so
 * stored values take precedence over re-parsed ones. toJson writes all ten fields in a fixed
 * order, so a round trip restores each field.
 */
package dev.renlalin.wearliveboxremote.upnp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UPnPDeviceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UPnPDevice>() {
  /**
   * The index of each name here is the branch number in fromJson's when, so the two must stay in
   * the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("raw", "cachedIconUrl",
      "friendlyName", "host", "location", "port", "protocol", "rawUPnP", "rawXml", "server")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "raw")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "port")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "server")

  override fun fromJson(reader: JsonReader): UPnPDevice {
    var raw: String? = null
    var cachedIconUrl: String? = null
    var friendlyName: String? = null
    var host: String? = null
    var location: String? = null
    // A null local means the field was absent; server needs its own flag because null is a legal
    // value for it.
    var port: Int? = null
    var protocol: String? = null
    var rawUPnP: String? = null
    var rawXml: String? = null
    var serverSet: Boolean = false
    var server: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any non-null field throws a JsonDataException naming the field
        // and path.
        0 -> raw = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("raw",
            "raw", reader)
        1 -> cachedIconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cachedIconUrl",
            "cachedIconUrl", reader)
        2 -> friendlyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friendlyName",
            "friendlyName", reader)
        3 -> host = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host",
            "host", reader)
        4 -> location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
            "location", reader)
        5 -> port = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("port", "port", reader)
        6 -> protocol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("protocol",
            "protocol", reader)
        7 -> rawUPnP = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rawUPnP",
            "rawUPnP", reader)
        8 -> rawXml = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rawXml",
            "rawXml", reader)
        9 -> {
          server = nullableStringAdapter.fromJson(reader)
          serverSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "raw" throws; a non-empty raw is re-parsed and throws when it has no valid
    // location.
    val result = UPnPDevice(
        raw = raw ?: throw Util.missingProperty("raw", "raw", reader)
    ).apply {
      this.cachedIconUrl = cachedIconUrl ?: this.cachedIconUrl
      this.friendlyName = friendlyName ?: this.friendlyName
      this.host = host ?: this.host
      this.location = location ?: this.location
      this.port = port ?: this.port
      this.protocol = protocol ?: this.protocol
      this.rawUPnP = rawUPnP ?: this.rawUPnP
      this.rawXml = rawXml ?: this.rawXml
      // The flag lets an explicit null clear server, while an absent key keeps the constructor's
      // value.
      this.server = if (serverSet) server else this.server
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: UPnPDevice?) {
    // A null device is rejected; wrapping the adapter with nullSafe writes JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("raw")
    stringAdapter.toJson(writer, value.raw)
    writer.name("cachedIconUrl")
    stringAdapter.toJson(writer, value.cachedIconUrl)
    writer.name("friendlyName")
    stringAdapter.toJson(writer, value.friendlyName)
    writer.name("host")
    stringAdapter.toJson(writer, value.host)
    writer.name("location")
    stringAdapter.toJson(writer, value.location)
    writer.name("port")
    intAdapter.toJson(writer, value.port)
    writer.name("protocol")
    stringAdapter.toJson(writer, value.protocol)
    writer.name("rawUPnP")
    stringAdapter.toJson(writer, value.rawUPnP)
    writer.name("rawXml")
    stringAdapter.toJson(writer, value.rawXml)
    writer.name("server")
    // server is the only field that may be written as JSON null.
    nullableStringAdapter.toJson(writer, value.server)
    writer.endObject()
  }

  /**
   * The label names the adapted type, for debugging output.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("UPnPDevice").append(')')
    }
}
