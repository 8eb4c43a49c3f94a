/*
 * Gson model for a slider's min, default, current and max values; every constructor parameter has
 * a default, so Kotlin also emits a no-arg constructor.
 */
package app.cart.api

import com.google.gson.annotations.SerializedName

data class CartSlider(
    @SerializedName("min")
    val min: Float? = null,
    @SerializedName("default")
    val defaultValue: Float? = null,
    @SerializedName("current")
    val current: Float? = null,
    @SerializedName("max")
    val max: Float? = null
) {
    override fun toString(): String {
        return "ApiCartSliderDetails(min=$min, default=$defaultValue, current=$current, max=$max)"
    }
}
