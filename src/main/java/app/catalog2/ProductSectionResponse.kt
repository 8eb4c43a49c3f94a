/*
 * Gson-mapped response body with one section, its properties keyed by string, and its products;
 * any field missing from the JSON stays null.
 */
package app.catalog2

import api.model4.ApiProduct
import api.model4.ApiProductProperty
import api.model4.ApiShortCategory
import com.google.gson.annotations.SerializedName

class ProductSectionResponse {
    @SerializedName("section") var section: ApiShortCategory? = null
    @SerializedName("properties") var properties: Map<String, ApiProductProperty>? = null
    @SerializedName("products") var products: List<ApiProduct>? = null
}
