/*
 * Gson model of a link whose URL is normalized by normalizeSiteUrl on every read.
 */
package services

import app.numeric.normalizeSiteUrl
import com.google.gson.annotations.SerializedName

class RemoteServiceLink {
    @SerializedName("url")
    private var url: String? = null
    fun getUrl() = url.normalizeSiteUrl()
}
