/*
 * Retrofit declarations for two JSON reads against the client's base URL: one returns a list of
 * EpgData entries, the other a list of ChannelData entries.
 */
package dev.renlalin.wearliveboxremote.api;

import dev.renlalin.boxremote.epg.model.ChannelData;
import dev.renlalin.boxremote.epg.model.EpgData;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.Call;

import org.jetbrains.annotations.NotNull;

public interface EpgApi {

    @GET ( "epg.json" )
    @NotNull
    Call<List<EpgData>> getEpg();

    @GET ( "channels/orange_channels.json" )
    @NotNull
    Call<List<ChannelData>> getChannels();

}
