/*
 * Channel with an optional program list; currentEpg picks what is airing now, and favorite wraps
 * the channel name in a Favorite.
 */
package dev.renlalin.boxremote.epg.model

data class ChannelEpg(val name: String,
                      val number: Int,
                      val set: ChannelSet,
                      val iconUrl: String?,
                      val googleVoice: List<String>?,
                      var epg: List<Epg>? = null) {


    //retrieve current epg
    val currentEpg: Epg?
        get() {
        val epgs = epg ?: return null
        // Bounds are inclusive and the clock is read on each comparison; the first match in list
        // order wins.
        val currentEpg = epgs
                .filter { it.start <= System.currentTimeMillis() && it.stop >= System.currentTimeMillis() }
        return if (currentEpg.isNullOrEmpty()) null else currentEpg[0]
    }

    val favorite: Favorite
        get() = Favorite(name = name)
}
