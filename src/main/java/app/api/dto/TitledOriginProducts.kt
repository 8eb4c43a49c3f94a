/*
 * Gson payload that joins a title, a list of product ids with quantities, and an origin string,
 * each under its own JSON key.
 */
package app.api.dto

import api.estimate.ApiProductIdWithQty
import com.google.gson.annotations.SerializedName

class TitledOriginProducts(
        @SerializedName("title") val title: String,
        @SerializedName("products") val products: ArrayList<ApiProductIdWithQty>,
        @SerializedName("origin") val origin: String
)
