package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * Platform-specific methods for TLS connections.
 */
interface SocketAdapter {
    /** Returns true if this adapter matches the provided socket. */
    fun isSupported(sslSocket: SSLSocket): Boolean

    /** Returns true if ALPN can be used when negotiating this socket's connection. */
    fun isAlpnSupported(): Boolean

    /** Returns the negotiated protocol, or null if no protocol was negotiated. */
    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    /** Configures the socket's application protocols. */
    fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}
