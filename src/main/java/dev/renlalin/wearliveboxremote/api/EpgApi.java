package dev.renlalin.wearliveboxremote.api;

import dev.renlalin.boxremote.epg.model.ChannelData;
import dev.renlalin.boxremote.epg.model.EpgData;

import h.k_2;

import java.util.List;

import l.a0.f_2;
import l.d_2;

import org.jetbrains.annotations.NotNull;

/**
 * Each method is tied to one fixed relative path and takes no arguments.
 */
@k_2
public interface EpgApi {

    @f_2 ( "epg.json" )
    @NotNull
    d_2<List<EpgData>> getEpg();

    @f_2 ( "channels/orange_channels.json" )
    @NotNull
    d_2<List<ChannelData>> getChannels();

}
