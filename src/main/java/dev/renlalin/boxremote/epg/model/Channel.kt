package dev.renlalin.boxremote.epg.model

/**
 * id defaults to 0, so callers may build a Channel without one.
 */
data class Channel(val id: Int = 0, val name: String,
                   val epgId: String?,
                   val number: Int,
                   val set: ChannelSet,
                   val iconUrl: String?,
                   val googleVoice: List<String>?)
