/*
 * Gson model of a product card summary; several keys are read in either snake_case or camelCase.
 */
package api.model4

import com.google.gson.annotations.SerializedName

/**
 * With no constructor parameters, Gson fills these vals by reflection, and each field stays null
 * when its key is absent.
 */
class ApiProductCard {
    @SerializedName(value = "product_guid", alternate = ["productGuid"])
    val productGuid: String? = null

    @SerializedName("code")
    val code: Long? = null

    @SerializedName(value = "category_id", alternate = ["categoryId"])
    val categoryId: Long? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("image")
    val image: String? = null

    @SerializedName("review")
    val review: ApiProductReview? = null

    @SerializedName("price")
    val price: ApiProductPrice? = null

    @SerializedName(value = "unit_title_full", alternate = ["unitTitleFull"])
    val unitTitleFull: ApiProductUnitTitleFull? = null
}
