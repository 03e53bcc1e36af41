package dev.renlalin.boxremote.epg.model

data class ChannelEpg(val name: String,
                      val number: Int,
                      val set: ChannelSet,
                      val iconUrl: String?,
                      val googleVoice: List<String>?,
                      var epg: List<Epg>? = null) {


    //retrieve current epg
    fun getCurrentEpg(): Epg? {
        val epgs = epg ?: return null
        // Bounds are inclusive and the first match in list order wins; null when epg is null or
        // nothing matches.
        val currentEpg = epgs
                .filter { it.start <= System.currentTimeMillis() && it.stop >= System.currentTimeMillis() }
        return if (currentEpg.isNullOrEmpty()) null else currentEpg[0]
    }

    fun getFavorite(): Favorite {
        return Favorite(name = name)
    }
}
