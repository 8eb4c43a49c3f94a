/*
 * Adapts platform SSL sockets for ALPN. configureProtocols prepares a socket and writes the
 * protocol names into its SSL parameters, and getSelectedProtocol reads back the negotiated
 * protocol. isAlpnSupported needs both the protocol converter to be available and an API level of
 * at least Q.
 */
package app.tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import app.compat.SslSocketCompat
import app.platform.AlpnProtocols
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/** Socket adapter backed by [SSLSockets]; ALPN needs API 29. */
@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {
  override fun isSupported(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)

  override fun isAlpnSupported(): Boolean = AlpnProtocols.ProtocolConverter.isAvailable &&
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

  @SuppressLint("NewApi")
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return try {
      // An empty protocol name means nothing was negotiated and becomes null, as does a socket
      // that throws UnsupportedOperationException.
      sslSocket.applicationProtocol.takeIf { it != "" }
    } catch (e: UnsupportedOperationException) {
      null
    }
  }

  @SuppressLint("NewApi")
  override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    try {
      SslSocketCompat.prepare(sslSocket)

      val sslParameters = sslSocket.sslParameters

      // Enable ALPN.
      sslParameters.applicationProtocols = AlpnProtocols.ProtocolConverter.toProtocolNames(protocols).toTypedArray()

      // Assigning the edited parameters back is the step that applies the protocol list to the
      // socket.
      sslSocket.sslParameters = sslParameters
    } catch (e: IllegalArgumentException) {
      // A platform IllegalArgumentException is rethrown as IOException, so callers see it as an
      // I/O failure.
      throw IOException("Android internal error", e)
    }
  }
}
