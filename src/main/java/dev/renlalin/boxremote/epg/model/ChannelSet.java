/*
 * Enumerates eighteen channel sets; ordinals follow declaration order, from TNT at 0 to
 * INTERNATIONAL at 17, so reordering the constants changes ordinal() and compareTo results.
 */
package dev.renlalin.boxremote.epg.model;

public enum ChannelSet {
    TNT,
    MINI_GENERALIST,
    PREMIUM,
    CINEMA,
    ENTERTAINMENT,
    YOUTH,
    DISCOVERY_ART_OF_LIVING,
    YOUNG_ADULTS,
    MUSIC_LIVE_PERFORMANCE,
    SPORT,
    GAMES_SERVICES_TELESHOPPING,
    SOCIETY_CULTURE,
    FRENCH_INFORMATION,
    INTERNATIONAL_INFORMATION,
    CHARM_ADULT,
    FRANCE_3_REGIONS,
    LOCAL,
    INTERNATIONAL;
}
