/*
 * Gson model of an uploaded photo: its owner id plus large and thumbnail image URLs.
 */
package app.api.model3

import com.google.gson.annotations.SerializedName

class UploadedPhoto2 {
    @SerializedName("owner_id") val ownerId: String? = null
    @SerializedName("url_large") val urlLarge: String? = null
    @SerializedName("url_thumb") val urlThumb: String? = null
}
