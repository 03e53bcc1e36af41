// Stand-in for the TV-guide server (not reachable here): an HTTP server on 127.0.0.1 that serves
// the guide and channel-list JSON files it is given, under the paths the app asks for.
package dev.renlalin.stubs

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class GuideServer(private val files: Map<String, File>) : AutoCloseable {

    /** The paths asked for, in order. */
    val requests = CopyOnWriteArrayList<String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path.removePrefix("/")
            requests.add(path)
            val file = files[path]
            if (file == null) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                val body = file.readBytes()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.write(body)
            }
            exchange.close()
        }
        start()
    }

    /** The base URL to give the app's guide-server setting. */
    val url: String
        get() = "http://127.0.0.1:${server.address.port}/"

    override fun close() = server.stop(0)
}
