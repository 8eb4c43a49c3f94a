/*
 * Holds a lifting time that Gson reads: a minute count and a title.
 */
package app.checkout.api

import com.google.gson.annotations.SerializedName

class LiftingTimeDto {
    @SerializedName("maxMinutes")
    private val maxMinutes: Int? = null
    @SerializedName("title")
    val title: String? = null
}
