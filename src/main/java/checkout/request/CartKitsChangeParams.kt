/*
 * Same shape as CartChangeParams, except that qty is a whole-number Int.
 */
package checkout.request

import com.google.gson.annotations.SerializedName

data class CartKitsChangeParams(
        @SerializedName("qty")
        private val qty: Int,
        @SerializedName("tinting")
        private val tinting: TintingParams? = null
)
