/*
 * Finds UPnP devices on the local network by SSDP multicast search. Construction picks the first
 * non-loopback local address of the requested IP family and binds an SsdpSocket to it. Collecting
 * devicesFlow on the IO dispatcher repeatedly sends an M-SEARCH request, waits for one reply,
 * parses it into a UPnPDevice, loads its description and emits it. This continues until timeoutMs
 * passes, stop() is called or a socket error occurs. After any of these the flag stays set and the
 * socket stays closed, so the instance cannot run another search.
 */
package app.upnp

import dev.renlalin.wearliveboxremote.RemoteApplication
import dev.renlalin.wearliveboxremote.upnp.UPnPDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.IOException
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.MulticastSocket
import java.net.NetworkInterface
import java.net.SocketAddress
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class UPnPDeviceRepository(
   private val timeoutMs: Int = defaultTimeoutMs,
   useIPv4: Boolean = true,
) {

   /**
    * Shared by the flow loop, stop() and the error handler; once true it is never reset.
    */
   private var stopped = false
   /**
    * Stays null when no matching local address exists, and then the loop emits nothing until the
    * timeout passes.
    */
   private var socket: SsdpSocket? = null
   val devicesFlow: Flow<UPnPDevice> = flow {
      val startTime = System.currentTimeMillis()
      // The limit is wall-clock time from the start of collection, but one blocking receive can
      // run past it by up to the socket's extra 1000 ms tolerance.
      while (System.currentTimeMillis() <= startTime + timeoutMs && !stopped) {
         socket?.apply {
            try {
               send()
               val packet = receive() ?: return@apply
               // The whole buffer is decoded, then only the first packet.length characters are
               // kept as the reply text.
               val data = String(packet.data, Charsets.UTF_8).substring(0, packet.length)
               val upnpDevice = UPnPDevice(data)
               // A failed description load does not drop the device; it is still emitted.
               try {
                  upnpDevice.loadDescription()
               } catch (e: Exception) {
                  e.message
               }
               upnpDevice.toString()
               emit(upnpDevice)
            } catch (e: IOException) {
               e.message
               close()
               stopped = true
            }
         }
      }
   }.flowOn(
      Dispatchers.IO
   )

   /**
    * The flow is cold and reads socket only when collected, so setting it after devicesFlow is
    * declared still takes effect.
    */
   init {
      val address = findLocalAddress(useIPv4)
      address.toString()
      address?.let {
         socket = SsdpSocket(it, timeoutMs)
      }
   }

   /**
    * Scans every interface in order; any exception makes the method return null.
    */
   private fun findLocalAddress(useIPv4: Boolean): InetAddress? {
      try {
         for (networkInterface in Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (inetAddress in Collections.list(networkInterface.inetAddresses)) {
               // filters out 127.0.0.1
               if (!inetAddress.isLoopbackAddress) {
                  inetAddress.toString()
                  val isIPv4 = matchesIpv4(inetAddress.hostAddress.uppercase(Locale.getDefault()))
                  if (useIPv4) {
                     if (isIPv4) {
                        return inetAddress
                     }
                     continue
                  } else {
                     if (!isIPv4) {
                        return inetAddress
                     }
                     continue
                  }
               }
            }
         }
      } catch (e: Exception) {
         "$e"
      }
      return null
   }

   /**
    * Closing the socket makes a blocked receive throw, so the flow's IOException handler ends the
    * loop.
    */
   fun stop() {
      stopped = true
      socket?.close()
   }

   private fun matchesIpv4(input: String): Boolean {
      return ipv4Pattern.matcher(input).matches()
   }

   private class SsdpSocket(deviceIp: InetAddress, private val timeoutMs: Int) {

      private val multicastAddress: SocketAddress = RemoteApplication.manager.ssdpAddress.let {
         InetSocketAddress(it.substringBeforeLast(":"), it.substringAfterLast(":").toInt())
      }
      private val socket: MulticastSocket

      init {
         // Port 0 binds an ephemeral port on the chosen local address.
         socket = MulticastSocket(InetSocketAddress(deviceIp, 0))
         // With the default of 60000 ms this gives 61000 ms.
         socket.soTimeout = timeoutMs + timeoutToleranceMs
      }

      private fun buildSearchRequest(): String {
         return "M-SEARCH * HTTP/1.1\r\n" +
            "Host: $multicastIp:$multicastPort\r\n" +
            "Man:\"ssdp:discover\"\r\n" +
            "MX: ${TimeUnit.MILLISECONDS.toSeconds(timeoutMs.toLong())}\r\n" +
            "ST: upnp:rootdevice\r\n\r\n"
      }

      fun receive(): DatagramPacket? {
         // The buffer holds 2048 bytes, and longer datagrams are truncated to fit.
         val byteArray = ByteArray(65536 / 32)
         val packet = DatagramPacket(byteArray, byteArray.size)
         socket.receive(packet)
         return packet
      }

      fun send() {
         val searchRequest = buildSearchRequest()
         val packetBytes = searchRequest.toByteArray()
         // Uses the character count as the byte length, which matches because the request is
         // ASCII.
         val packet = DatagramPacket(packetBytes, searchRequest.length, multicastAddress)
         socket.send(packet)
      }

      fun close() {
         socket.close()
      }

      companion object {
         private const val multicastIp = "239.255.255.250"
         private const val multicastPort = 1900
         private const val timeoutToleranceMs = 1000
      }
   }

   companion object {

      private const val ipPartRegexp = "25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d"
      private val ipv4Pattern = Pattern.compile("^($ipPartRegexp)(\\.($ipPartRegexp)){3}$")

      /**
       * 60 seconds gives 60000 ms.
       */
      private val defaultTimeoutMs = TimeUnit.SECONDS.toMillis(60).toInt()
   }
}
