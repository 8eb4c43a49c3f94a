/*
 * Gson model of a question with its answers, author, files and votes; every field defaults to
 * null, so readers must null-check each one.
 */
package app.api.model3

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

class ApiQuestion {
    @SerializedName("id") val id: String? = null
    @SerializedName("created_at") val createdAt: OffsetDateTime? = null
    @SerializedName("updated_at") val updatedAt: OffsetDateTime? = null
    @SerializedName("body") val body: String? = null
    @SerializedName("likes") val likes: Int? = null
    @SerializedName("dislikes") val dislikes: Int? = null
    @SerializedName("author") val author: ApiAuthorSimple? = null
    /**
     * Elements are nullable too, so a JSON null inside the array stays a null entry.
     */
    @SerializedName("answers") val answers: List<ApiAnswer?>? = null
    @SerializedName("hide_my_data") val hideMyData: Boolean? = null
    @SerializedName("files") val files: List<ApiFile?>? = null
}
