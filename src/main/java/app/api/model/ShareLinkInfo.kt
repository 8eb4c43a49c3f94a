/*
 * Holds a share link that Gson fills from either "share_link" or "shareLink"; outside code can
 * read it but not set it.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class ShareLinkInfo {
    @SerializedName(value = "share_link", alternate = ["shareLink"])
    var shareLink: String? = null
        private set
}
