package dev.renlalin.boxremote.epg.model

/**
 * Only name is required, and id defaults to 0 when not given.
 */
data class Favorite(
  val id: Int = 0,
  val name: String
)
