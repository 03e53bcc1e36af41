/*
 * Runs the Retrofit RemoteControlApi against a local MockWebServer that answers one empty 200
 * response. It checks that sendKey turns its key and mode arguments into a GET on
 * remoteControl/cmd, with operation=01 fixed ahead of them. The use block shuts the server down
 * even when an assertion fails.
 */
package dev.renlalin.wearliveboxremote.remote

import retrofit2.converter.moshi.MoshiConverterFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit

class RemoteControlApiTest {

    @Test
    fun sendKeyCallsTheBoxRemoteControlCommand() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse())
            server.start()
            val api = Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(MoshiConverterFactory.create())
                .build()
                .create(RemoteControlApi::class.java)

            val response = api.sendKey("116", 1).execute()

            assertEquals(200, response.code())
            val request = server.takeRequest()
            assertEquals("GET", request.method)
            assertEquals("/remoteControl/cmd?operation=01&key=116&mode=1", request.path)
        }
    }
}
