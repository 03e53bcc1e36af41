// Stand-in for the TV decoder box (a device, not rebuilt): an HTTP server on 127.0.0.1 that records
// every remote-control key request it receives and answers 200 as the box does.
package dev.renlalin.stubs

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class BoxServer(port: Int = 8080) : AutoCloseable {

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
        start()
    }

    override fun close() = server.stop(0)
}
