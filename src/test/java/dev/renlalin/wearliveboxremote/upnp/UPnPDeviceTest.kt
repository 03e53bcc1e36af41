/*
 * Checks UPnPDevice against an OkHttp MockWebServer. The tests cover reading host, port, protocol
 * and server from a raw SSDP answer, loading the description that the LOCATION header names,
 * behaviour on failing or unparsable descriptions, and the order in which devices sort. ssdpAnswer
 * builds the answer text with CRLF line ends and a blank line ending the headers.
 */
package dev.renlalin.wearliveboxremote.upnp

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException
import java.net.MalformedURLException

class UPnPDeviceTest {

    private fun ssdpAnswer(location: String) = "HTTP/1.1 200 OK\r\n" +
            "CACHE-CONTROL: max-age=1800\r\n" +
            "LOCATION: $location\r\n" +
            "SERVER: Linux/3.x UPnP/1.0 Box/1.0\r\n" +
            "ST: upnp:rootdevice\r\n\r\n"

    @Test
    fun ssdpAnswerGivesTheDeviceAddressAndItsDescriptionGivesTheName() {
        MockWebServer().use { server ->
            server.start()
            // The name is served as the server's host name followed by " - TV decoder", and the
            // test expects only "TV decoder" after loading, so the host prefix is removed.
            server.enqueue(MockResponse().setBody(
                "<root><device><friendlyName>${server.hostName} - TV decoder</friendlyName>" +
                        "<iconList><icon><url>/img/icon.png</url></icon></iconList></device></root>"))
            val device = UPnPDevice(ssdpAnswer(server.url("/desc.xml").toString()))

            assertEquals(server.hostName, device.host)
            assertEquals(server.port, device.port)
            assertEquals("http", device.protocol)
            assertEquals("Linux/3.x UPnP/1.0 Box/1.0", device.server)

            device.loadDescription()
            assertEquals("TV decoder", device.friendlyName)
            // The relative icon path is resolved against the description's host and port.
            assertEquals("http://${server.hostName}:${server.port}/img/icon.png", device.cachedIconUrl)
            assertEquals("/desc.xml", server.takeRequest().path)
        }
    }

    @Test
    fun descriptionErrorsAndBadAnswers() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setResponseCode(404))
            server.enqueue(MockResponse().setBody("not xml <"))
            server.start()
            val device = UPnPDevice(ssdpAnswer(server.url("/desc.xml").toString()))
            assertThrows(IOException::class.java) { device.loadDescription() }
            // unparsable XML keeps the name it had
            device.loadDescription()
            assertEquals("unknown", device.friendlyName)
        }
        // an answer without LOCATION has no address to use
        assertThrows(MalformedURLException::class.java) { UPnPDevice("HTTP/1.1 200 OK\r\nST: upnp:rootdevice\r\n") }
    }

    @Test
    fun decodersSortBeforeOtherDevicesWhichKeepTheirOrder() {
        val tv = UPnPDevice("127.0.0.2", "TV")
        val decoder = UPnPDevice("127.0.0.3", "Décodeur TV")
        val nas = UPnPDevice("127.0.0.4", "NAS")
        // The decoder sorts first by its name. tv and nas compare as equal, and Kotlin's sorted is
        // stable, so they keep their input order.
        assertEquals(listOf(decoder, tv, nas), listOf(tv, nas, decoder).sorted())
        assertTrue(tv > decoder)
        assertEquals(0, tv.compareTo(nas))
    }
}
