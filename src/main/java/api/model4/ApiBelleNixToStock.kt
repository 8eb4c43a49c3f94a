/*
 * Gson-mapped stock entry pairing a title with an optional list of warehouse remains.
 */
package api.model4

import com.google.gson.annotations.SerializedName

data class ApiBelleNixToStock(

    @SerializedName("title")
    val title: String,

    @SerializedName("list")
    val list: List<ApiProductRemainsWarehouse>?
)
