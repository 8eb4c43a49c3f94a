/*
 * Gson model of a video: a preview path and nested size maps.
 */
package api.model4

import com.google.gson.annotations.SerializedName

data class ApiVideo(
    @SerializedName("preview") val preview: String? = "33/preview.jpg",
    @SerializedName("sizes") val sizes: Map<String, Map<String, List<String>>>? = null
)
