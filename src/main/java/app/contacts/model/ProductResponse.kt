/*
 * Gson fills the private product field from JSON key "product"; getProduct exposes it.
 */
package app.contacts.model

import api.model4.ApiProduct
import com.google.gson.annotations.SerializedName

class ProductResponse {
    @SerializedName("product")
    private var product: ApiProduct? = null

    fun getProduct(): ApiProduct? {
        return product
    }
}
