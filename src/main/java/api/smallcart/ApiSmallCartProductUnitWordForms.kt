/*
 * Three optional unit word-form strings read from the keys short, vinit and tvorit, none of which
 * has an alternate key.
 */
package api.smallcart

import com.google.gson.annotations.SerializedName

data class ApiSmallCartProductUnitWordForms(
        @SerializedName("short")
        val short: String? = null,
        @SerializedName("vinit")
        val vinit: String? = null,
        @SerializedName("tvorit")
        val tvorit: String? = null
)
