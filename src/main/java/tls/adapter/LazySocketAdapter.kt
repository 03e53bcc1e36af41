/*
 * Wraps a SocketAdapter that a factory builds on demand. The first configureTls or
 * getSelectedProtocol call for a socket the factory accepts creates the delegate and caches it.
 * Later calls forward to it.
 */
package tls.adapter

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

class LazySocketAdapter(private val socketAdapterFactory: SocketAdapterFactory) : SocketAdapter {
  /**
   * Written at most once, under the lock in resolveDelegate; once set it is reused for every later
   * socket.
   */
  private var cachedAdapter: SocketAdapter? = null

  // Creates the delegate on first use, once the factory accepts the socket.
  @Synchronized
  private fun resolveDelegate(sslSocket: SSLSocket): SocketAdapter? {
    if (cachedAdapter == null && socketAdapterFactory.matchesSocket(sslSocket)) {
      cachedAdapter = socketAdapterFactory.createAdapter(sslSocket)
    }
    return cachedAdapter
  }

  override fun matchesSocket(sslSocket: SSLSocket): Boolean {
    return socketAdapterFactory.matchesSocket(sslSocket)
  }

  /**
   * Answers true without consulting the factory or the delegate.
   */
  override fun supportsTlsExtensions() = true

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return resolveDelegate(sslSocket)?.getSelectedProtocol(sslSocket)
  }

  override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    resolveDelegate(sslSocket)?.configureTls(sslSocket, hostname, protocols)
  }

  interface SocketAdapterFactory {
    fun matchesSocket(sslSocket: SSLSocket): Boolean
    fun createAdapter(sslSocket: SSLSocket): SocketAdapter
  }
}
