/*
 * A product image reference, split into a name without its extension and the extension itself,
 * both optional.
 */
package api.smallcart

import com.google.gson.annotations.SerializedName

data class ApiSmallCartProductImage(
        @SerializedName("without_ext", alternate = ["withoutExt"])
        val withoutExt: String? = null,
        @SerializedName("ext")
        val ext: String? = null
)
