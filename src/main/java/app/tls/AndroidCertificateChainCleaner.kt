/*
 * Cleans a certificate chain by letting the platform trust manager extensions verify it for the
 * hostname. It returns the chain they build. Any CertificateException is turned into
 * SSLPeerUnverifiedException with the original exception as its cause.
 */
package app.tls

import android.net.http.X509TrustManagerExtensions
import app.certificates.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/** A chain cleaner for platform versions supporting [X509TrustManagerExtensions]. */
class AndroidCertificateChainCleaner(
  val trustManager: X509TrustManager,
  val x509TrustManagerExtensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {
  @Throws(SSLPeerUnverifiedException::class)
  override fun clean(
    hostname: String,
    chain: List<Certificate>
  ): List<Certificate> {
    return try {
      @Suppress("UNCHECKED_CAST")
      val certificates = chain as List<X509Certificate>
      // The auth type is fixed to RSA, and the list that checkServerTrusted returns is the result.
      x509TrustManagerExtensions.checkServerTrusted(certificates.toTypedArray(), "RSA", hostname)
    } catch (e: CertificateException) {
      throw SSLPeerUnverifiedException(e.message).apply { initCause(e) }
    }
  }

  /**
   * Equality and hash use only the identity of the trust manager, so two cleaners that wrap the
   * same instance are equal whatever extensions object they hold.
   */
  override fun equals(other: Any?): Boolean = other is AndroidCertificateChainCleaner && other.trustManager === trustManager

  override fun hashCode(): Int = System.identityHashCode(trustManager)
}
