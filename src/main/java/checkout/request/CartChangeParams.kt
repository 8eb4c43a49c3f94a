/*
 * Gson body for a cart quantity change, with a fractional qty and optional tinting parameters.
 */
package checkout.request

import com.google.gson.annotations.SerializedName

data class CartChangeParams(
        @SerializedName("qty")
        private val qty: Double,
        @SerializedName("tinting")
        private val tinting: TintingParams? = null
)
