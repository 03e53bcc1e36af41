/*
 * JSON record with four required string fields and two optional ones; start and stop stay strings
 * here, and the JSON key "sub-title" fills subtitle.
 */
package dev.renlalin.boxremote.epg.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpgData(
    @Json(name = "channel")     val channel: String,
    @Json(name = "start")       val start: String,
    @Json(name = "stop")        val stop: String,
    @Json(name = "title")       val title: String,
    @Json(name = "sub-title")   val subtitle: String? = null,
    @Json(name = "category")    val category: String? = null,
)
