/*
 * Gson model for a photo upload reply, wrapping the photo under the "photo" key.
 */
package api.model2

import com.google.gson.annotations.SerializedName

data class UploadPhotoResponse(
    @SerializedName("photo") val photo: ApiPhoto
)
