/*
 * Gson tinting settings made of a ral string and a fractional qty.
 */
package checkout.request

import com.google.gson.annotations.SerializedName

class TintingParams(
        @SerializedName("ral")
        private var ral: String,
        @SerializedName("qty")
        private var qty: Double
)
