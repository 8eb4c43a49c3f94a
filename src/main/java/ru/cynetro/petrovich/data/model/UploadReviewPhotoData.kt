/*
 * Gson target for a review photo upload response that carries only an id.
 */
package ru.cynetro.petrovich.data.model

import com.google.gson.annotations.SerializedName

data class UploadReviewPhotoData(
    @SerializedName("id")
    val id : String
)
