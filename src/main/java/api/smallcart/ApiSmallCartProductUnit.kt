/*
 * Product unit details: an isFloat flag and a nested group of word forms, either of which may be
 * null.
 */
package api.smallcart

import com.google.gson.annotations.SerializedName

data class ApiSmallCartProductUnit(
        @SerializedName("is_float", alternate = ["isFloat"])
        val isFloat: Boolean? = null,
        @SerializedName("word_forms", alternate = ["wordForms"])
        val wordForms: ApiSmallCartProductUnitWordForms? = null
)
