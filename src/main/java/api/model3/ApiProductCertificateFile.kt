/*
 * Gson model for a certificate file; url runs normalizeSiteUrl on the raw JSON value at every
 * read.
 */
package api.model3

import app.numeric.normalizeSiteUrl
import com.google.gson.annotations.SerializedName

data class ApiProductCertificateFile(
    @SerializedName("url")
    private val _url: String?,

    @SerializedName("ext")
    val ext: String
) {
    val url: String get() = _url.normalizeSiteUrl()
}
