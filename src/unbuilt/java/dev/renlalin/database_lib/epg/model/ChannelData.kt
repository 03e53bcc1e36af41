/*
 * Channel description read from and written to JSON under the names shown; name, number and set
 * are required, while iconUrl, epgId and googleVoice fall back to null when absent.
 */
package dev.renlalin.database_lib.epg.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelData(
    @Json(name = "name") val name: String,
    @Json(name = "number") val number: Int,
    @Json(name = "set") val set: ChannelSet,
    @Json(name = "iconUrl") val iconUrl: String? = null,
    @Json(name = "epgId") val epgId: String? = null,
    @Json(name = "googleVoice") val googleVoice: List<String>? = null,
)
