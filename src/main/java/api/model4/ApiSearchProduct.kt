/*
 * Gson model of one product search hit with a nested price.
 */
package api.model4

import com.google.gson.annotations.SerializedName

data class ApiSearchProduct(
    @SerializedName("code") val code: Long?,
    @SerializedName("title") val title: String?,
    @SerializedName("image") val image: String? = "",
    @SerializedName("price") val price: ApiSearchProductPrice?,
)
