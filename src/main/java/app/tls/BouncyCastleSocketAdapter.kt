/*
 * Adapts sockets from the Bouncy Castle JSSE provider to SocketAdapter. The nested factory lets a
 * DelegatingSocketAdapter recognise these sockets, and the adapter sets and reads ALPN protocols
 * through the socket's parameters.
 */
package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket
import platform.BouncyCastleAvailability
import platform.TlsPlatform

class BouncyCastleSocketAdapter : SocketAdapter {
    companion object {
        val FACTORY = BouncyCastleSocketAdapterFactory()
    }

    class BouncyCastleSocketAdapterFactory : DelegatingSocketAdapter.SocketAdapterFactory {
        override fun matchesSocket(sslSocket: SSLSocket): Boolean {
            // Matches only when the availability checker reports the provider as usable and the
            // socket is a BCSSLSocket. isSupported checks the socket type alone.
            return BouncyCastleAvailability.checker.isUsable() && sslSocket is BCSSLSocket
        }

        override fun createAdapter(sslSocket: SSLSocket): SocketAdapter = BouncyCastleSocketAdapter()
    }

    override fun isSupported(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

    override fun isAlpnSupported(): Boolean {
        return BouncyCastleAvailability.isAvailable
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Casts without checking, so the socket must be a BCSSLSocket. A null or empty protocol
        // both come back as null.
        val protocol = (sslSocket as BCSSLSocket).applicationProtocol
        return if (protocol == null || protocol == "") null else protocol
    }

    override fun configureProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        if (isSupported(sslSocket)) {
            val bcSocket = sslSocket as BCSSLSocket
            val parameters = bcSocket.parameters
            parameters.applicationProtocols = TlsPlatform.convert(protocols).toTypedArray()
            // Assigns the edited parameters back through the socket's setter so the new ALPN list
            // takes effect.
            bcSocket.parameters = parameters
        }
    }
}
