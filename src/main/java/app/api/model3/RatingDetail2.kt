/*
 * Gson model of one named rating detail with a label and a nullable Float value.
 */
package app.api.model3

import com.google.gson.annotations.SerializedName

class RatingDetail2 {
    @SerializedName("name") val name: String? = null
    @SerializedName("label") val label: String? = null
    @SerializedName("value") val value: Float? = null
}
