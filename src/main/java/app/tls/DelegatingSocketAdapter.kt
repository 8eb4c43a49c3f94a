/*
 * Wraps a SocketAdapterFactory as a SocketAdapter. Calls go to a single delegate that getDelegate
 * builds from the first matching socket and then keeps for every later socket.
 */
package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/** Lazily creates its delegate from the factory once a matching socket is seen. */
class DelegatingSocketAdapter(
    val socketAdapterFactory: SocketAdapterFactory
) : SocketAdapter {
    var delegate: SocketAdapter? = null

    override fun isSupported(sslSocket: SSLSocket): Boolean = socketAdapterFactory.matchesSocket(sslSocket)

    /**
     * Returns true regardless of what the factory or the delegate reports.
     */
    override fun isAlpnSupported(): Boolean {
        return true
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return getDelegate(sslSocket)?.getSelectedProtocol(sslSocket)
    }

    override fun configureProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // If no socket has matched yet, there is no delegate and this call does nothing.
        getDelegate(sslSocket)?.configureProtocols(sslSocket, hostname, protocols)
    }

    @Synchronized
    fun getDelegate(socket: SSLSocket): SocketAdapter? {
        // Synchronized so that concurrent first calls create only one delegate. A socket that does
        // not match leaves the delegate null.
        if (delegate == null && socketAdapterFactory.matchesSocket(socket)) {
            delegate = socketAdapterFactory.createAdapter(socket)
        }
        return delegate
    }

    interface SocketAdapterFactory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean

        fun createAdapter(sslSocket: SSLSocket): SocketAdapter
    }
}
