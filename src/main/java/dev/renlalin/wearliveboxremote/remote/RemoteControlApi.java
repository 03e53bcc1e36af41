/*
 * Retrofit declaration of a single GET to remoteControl/cmd that sends a key and a mode as query
 * parameters and expects an empty response body.
 */
package dev.renlalin.wearliveboxremote.remote;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.Call;

import org.jetbrains.annotations.NotNull;

public interface RemoteControlApi {

    @GET ( "remoteControl/cmd?operation=01" )
    @NotNull
    Call<java.lang.Void> sendKey(@Query ( "key" ) @NotNull String key , @Query ( "mode" ) int mode) ;

}
