package dev.renlalin.wearliveboxremote.remote;

import h.k_2;

import l.a0.f_2;
import l.a0.t;
import l.d_2;

import org.jetbrains.annotations.NotNull;

@k_2
public interface RemoteControlApi {

    /**
     * The operation value is fixed in the path. Only key and mode vary per call.
     */
    @f_2 ( "remoteControl/cmd?operation=01" )
    @NotNull
    d_2<java.lang.Void> sendKey(@t ( "key" ) @NotNull String key , @t ( "mode" ) int mode) ;

}
