/*
 * Models a JSON object that must hold a migrate boolean and a url string.
 */
package dev.renlalin.wearliveboxremote.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Config(
        @Json(name = "migrate") val migrate: Boolean,
        @Json(name = "url") val url: String
)
