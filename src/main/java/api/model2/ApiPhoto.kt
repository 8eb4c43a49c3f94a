/*
 * Gson model of a photo's id, which keeps its default when the key is absent.
 */
package api.model2

import com.google.gson.annotations.SerializedName

data class ApiPhoto(
    @SerializedName("id") val id: String? = "id"
)
