/*
 * Models a device found by UPnP discovery. The primary constructor parses the raw response's
 * header lines into location, server, protocol, host and port. loadDescription then fetches the
 * description XML from that location to fill in the friendly name and icon address, so it needs a
 * device built from a non-empty raw text. Equality and hashing use only friendlyName and host, so
 * a rename by loadDescription changes which devices compare equal.
 */
package dev.renlalin.wearliveboxremote.upnp

import com.squareup.moshi.JsonClass

import okhttp3.OkHttpClient
import okhttp3.Request

import java.io.IOException
import java.io.StringReader
import java.net.URL
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.xpath.XPathFactory

import org.w3c.dom.Document
import org.xml.sax.InputSource
import org.xml.sax.SAXParseException

@JsonClass(generateAdapter = true)
class UPnPDevice(val raw: String) : Comparable<UPnPDevice> {

    var rawUPnP: String = ""
    var rawXml: String = ""
    var server: String? = ""
    var cachedIconUrl: String = ""
    var friendlyName: String = "unknown"
    var location: String = ""
    var protocol: String = ""
    var host: String = ""
    var port: Int = -1

    init {
        // An empty raw skips parsing and leaves every field at its default; the secondary
        // constructor and the JSON adapter rely on this.
        if (raw.isNotEmpty()) {
            val headers = parseHeaders(raw)
            rawUPnP = raw

            // A raw text with no LOCATION header, or with an invalid URL, makes construction
            // throw.
            val url = URL(headers["upnp_location"])
            server = headers["upnp_server"]
            protocol = url.protocol
            host = url.host
            // The port is -1 when the location URL names no explicit port; parseIconUrl checks for
            // this.
            port = url.port
            location = url.toString()
        }
    }

    /**
     * The location stays empty here, so loadDescription has nothing to fetch for such a device.
     */
    constructor(host: String = "192.168.1.10", name: String = "TV Decoder") : this("") {
        this.host = host
        this.friendlyName = name
    }

    private fun parseFriendlyName(friendlyName: String?) {
        var name = friendlyName
        // Drop a leading "<host> - " prefix from the reported name
        if (name != null && name.startsWith("$host - ")) {
            name = name.substring(host.length + 3)
        }
        this.friendlyName = if (name.isNullOrEmpty()) "unknown" else name
    }

    private fun parseIconUrl(icon: String?) {
        if (icon?.isNotEmpty() == true) {
            var iconUrl = icon
            if (iconUrl.startsWith("/")) {
                iconUrl = iconUrl.substring(1)
            }

            cachedIconUrl = if (port == -1) "$protocol://$host/$iconUrl" else "$protocol://$host:$port/$iconUrl"
        }
    }

    private fun parseHeaders(raw: String): HashMap<String, String> {
        val headers = HashMap<String, String>()

        val lines = raw.split("\r\n")
        lines.forEach { line ->
            val i = line.indexOf(":")
            if (i != -1) {
                val key = line.substring(0, i).trim { it <= ' ' }.lowercase(Locale.getDefault())
                val value = line.substring(i + 1).trim { it <= ' ' }
                headers["upnp_$key"] = value

            }
        }

        return headers
    }

    override fun equals(other: Any?): Boolean {
        return other is UPnPDevice && this.friendlyName == other.friendlyName && this.host == other.host
    }

    fun loadDescription() {
        // The call blocks the caller and throws on network failure, on a connect taking over one
        // second, or on a non-success status.
        val client = OkHttpClient.Builder().connectTimeout(1000, TimeUnit.MILLISECONDS).build()
        val request = Request.Builder().url(location).build()
        val response = client.newCall(request).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("Unexpected code $response")
        }

        rawXml = response.body?.string() ?: ""

        val builderFactory = DocumentBuilderFactory.newInstance()
        // These settings stop the parser from loading external entities or DTDs while reading the
        // device's XML.
        builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false)
        builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        builderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
        builderFactory.isXIncludeAware = false
        builderFactory.isExpandEntityReferences = false
        val builder = builderFactory.newDocumentBuilder()

        val xmlDoc: Document = try {
            builder.parse(InputSource(StringReader(rawXml)))
        } catch (e: SAXParseException) {
            // Unparseable XML returns quietly: rawXml is kept, but the name and icon stay as they
            // were.
            return
        }

        val xPath = XPathFactory.newInstance().newXPath()

        // evaluate returns the first match's text, or an empty string when nothing matches, which
        // both helpers treat as missing.
        parseFriendlyName(xPath.compile("//friendlyName").evaluate(xmlDoc))
        parseIconUrl(xPath.compile("//icon/url").evaluate(xmlDoc))
    }

    /**
     * This uses the same two fields as equals, so equal devices hash alike.
     */
    override fun hashCode(): Int {
        var result = friendlyName.hashCode()
        result = 31 * result + host.hashCode()
        return result
    }

    // Decoders (a name containing "codeur") sort before the other devices, which keep their order.
    override fun compareTo(other: UPnPDevice): Int {
        // Since true sorts above false, swapping the operands puts decoders first; the match is
        // case-sensitive.
        return other.friendlyName.contains("codeur").compareTo(friendlyName.contains("codeur"))
    }

    override fun toString(): String {
        return "$host" + " (" + friendlyName + ")"
    }

    companion object
}
