/*
 * Gson body whose Kotlin property productsGuids is serialized under the key "products".
 */
package checkout.request

import com.google.gson.annotations.SerializedName

class ProductsGuidsRequest(
        @SerializedName("products")
        private val productsGuids: List<String>
)
