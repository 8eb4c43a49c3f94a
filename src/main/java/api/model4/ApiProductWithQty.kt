/*
 * Gson-mapped pair of an optional product and an optional integer quantity.
 */
package api.model4

import com.google.gson.annotations.SerializedName

data class ApiProductWithQty(

    @SerializedName("product")
    val product: ApiProduct?,

    @SerializedName("qty")
    val qty: Int?
)
