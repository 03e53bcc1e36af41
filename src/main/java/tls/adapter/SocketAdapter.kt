package tls.adapter

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

interface SocketAdapter {

  fun matchesSocket(sslSocket: SSLSocket): Boolean

  /** @return true if this socket adapter includes support for TLS Extensions. */
  fun supportsTlsExtensions(): Boolean

  /**
   * Null means no protocol name is available for this socket.
   */
  fun getSelectedProtocol(sslSocket: SSLSocket): String?

  fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}
