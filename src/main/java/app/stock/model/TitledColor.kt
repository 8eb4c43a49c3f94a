/*
 * Gson model of a nullable title paired with a color string.
 */
package app.stock.model

import com.google.gson.annotations.SerializedName

class TitledColor {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("color")
    val color: String? = null
}
