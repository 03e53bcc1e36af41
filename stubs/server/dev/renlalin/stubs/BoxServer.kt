// Stand-in for the TV decoder box (a device, not rebuilt): an HTTP server on 127.0.0.1 that records
// every remote-control key request it receives and answers 200 as the box does, serves its UPnP
// device description, and answers UPnP searches (SSDP M-SEARCH) sent to its UDP port on 127.0.0.1
// (the address the app's ssdpAddress setting is given) with a LOCATION pointing at that description.
package dev.renlalin.stubs

import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

class BoxServer(port: Int = 8080, friendlyName: String = "Décodeur TV") : AutoCloseable {

    /** One received key: the key code and the press mode (0 tap, 1 press, 2 release). */
    data class Key(val key: String, val mode: Int)

    val keys = CopyOnWriteArrayList<Key>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/remoteControl/cmd") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().split("&")
                .associate { it.substringBefore("=") to it.substringAfter("=", "") }
            val known = query["operation"] == "01" && query["key"] != null && query["mode"]?.toIntOrNull() != null
            if (known) {
                keys.add(Key(query.getValue("key"), query.getValue("mode").toInt()))
            }
            exchange.sendResponseHeaders(if (known) 200 else 400, -1)
            exchange.close()
        }
        createContext("/description.xml") { exchange ->
            val body = ("<?xml version=\"1.0\"?>\n<root xmlns=\"urn:schemas-upnp-org:device-1-0\">" +
                    "<specVersion><major>1</major><minor>0</minor></specVersion><device>" +
                    "<deviceType>urn:schemas-upnp-org:device:Basic:1</deviceType>" +
                    "<friendlyName>$friendlyName</friendlyName></device></root>").toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/xml; charset=utf-8")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.write(body)
            exchange.close()
        }
        start()
    }

    private val ssdp = DatagramSocket(InetSocketAddress("127.0.0.1", 0))

    /** Where the box takes UPnP searches, as host:port: the value for the app's ssdpAddress setting. */
    val ssdpAddress: String
        get() = "127.0.0.1:${ssdp.localPort}"

    init {
        thread(isDaemon = true, name = "box-ssdp") {
            val buffer = ByteArray(2048)
            while (!ssdp.isClosed) {
                try {
                    val request = DatagramPacket(buffer, buffer.size)
                    ssdp.receive(request)
                    val lines = String(request.data, 0, request.length, Charsets.UTF_8).split("\r\n")
                    val target = lines.firstOrNull { it.startsWith("ST:", ignoreCase = true) }?.substringAfter(":")?.trim()
                    if (lines[0].startsWith("M-SEARCH") && (target == "upnp:rootdevice" || target == "ssdp:all")) {
                        // A device may wait up to MX seconds before it answers; this one waits a tenth of a second.
                        Thread.sleep(100)
                        val answer = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\n" +
                                "LOCATION: http://127.0.0.1:${server.address.port}/description.xml\r\n" +
                                "SERVER: Linux/5.x UPnP/1.0 BoxServer/1.0\r\nST: upnp:rootdevice\r\n" +
                                "USN: uuid:00000000-0000-0000-0000-000000000001::upnp:rootdevice\r\n\r\n").toByteArray()
                        ssdp.send(DatagramPacket(answer, answer.size, request.socketAddress))
                    }
                } catch (e: IOException) {
                    // closed, or the searcher went away
                } catch (e: InterruptedException) {
                    return@thread
                }
            }
        }
    }

    override fun close() {
        ssdp.close()
        server.stop(0)
    }
}
