/*
 * Gson-mapped record of expiry, last access, eTag, hit count and comment, where expires and
 * comment may be null.
 */
package app.httpcache

import com.google.gson.annotations.SerializedName

data class SecondaryRequest(
    @SerializedName("expires") val expires: String?,
    @SerializedName("lastAccess") val lastAccess: String,
    @SerializedName("eTag") val eTag: String,
    @SerializedName("hitCount") val hitCount: Int,
    @SerializedName("comment") val comment: String?
)
