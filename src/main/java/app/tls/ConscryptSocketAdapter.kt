/*
 * Adapts Conscrypt sockets to SocketAdapter through the static Conscrypt API. The nested factory
 * lets a DelegatingSocketAdapter recognise these sockets, and the adapter enables session tickets
 * and sets or reads ALPN protocols.
 */
package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.conscrypt.Conscrypt
import platform.ConscryptAvailability
import platform.TlsPlatform

class ConscryptSocketAdapter : SocketAdapter {
    companion object {
        val FACTORY = ConscryptSocketAdapterFactory()
    }

    class ConscryptSocketAdapterFactory : DelegatingSocketAdapter.SocketAdapterFactory {
        override fun matchesSocket(sslSocket: SSLSocket): Boolean {
            // Requires both a usable Conscrypt availability check and a Conscrypt socket.
            // isSupported checks only the socket.
            return ConscryptAvailability.checker.isUsable() && Conscrypt.isConscrypt(sslSocket)
        }

        override fun createAdapter(sslSocket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
    }

    override fun isSupported(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    override fun isAlpnSupported(): Boolean {
        return ConscryptAvailability.isAvailable
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Sockets that Conscrypt does not own return null without calling into Conscrypt.
        if (isSupported(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket)
        }

        return null
    }

    override fun configureProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Sockets that are not Conscrypt sockets are left unchanged.
        if (isSupported(sslSocket)) {
            // Enable session tickets.
            Conscrypt.setUseSessionTickets(sslSocket, true)

            // Enable ALPN.
            Conscrypt.setApplicationProtocols(sslSocket, TlsPlatform.convert(protocols).toTypedArray())
        }
    }
}
