/*
 * Describes one product line of the cart response as Gson reads it. Every property is nullable
 * with a null default, so a missing JSON key leaves null, and the class gets a no-argument
 * constructor. When reading, most keys accept either a snake_case name or its camelCase alternate;
 * when writing, the snake_case name is used. The nested breadcrumbs, image and unit use the
 * sibling classes in this package.
 */
package api.smallcart

import com.google.gson.annotations.SerializedName

/**
 * Numeric fields, including externalId, are Double, so a JSON integer such as 42 reads as 42.0.
 */
data class ApiSmallCartProduct(
        @SerializedName("product_guid", alternate = ["productGuid"])
        val productGuid: String? = null,
        @SerializedName("product_code", alternate = ["productCode"])
        val productCode: String? = null,
        @SerializedName("section_code", alternate = ["sectionCode"])
        val sectionCode: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("retail_price", alternate = ["retailPrice"])
        val retailPrice: Double? = null,
        @SerializedName("total_price", alternate = ["totalPrice"])
        val totalPrice: Double? = null,
        @SerializedName("price")
        val price: Double? = null,
        @SerializedName("is_in_wizart", alternate = ["isInWizart"])
        val isInWizart: Boolean? = null,
        @SerializedName("external_id", alternate = ["externalId"])
        val externalId: Double? = null,
        @SerializedName("breadcrumbs")
        val breadcrumbs: List<ApiSmallCartProductBreadcrumb>? = null,
        @SerializedName("image")
        val image: ApiSmallCartProductImage? = null,
        @SerializedName("unit")
        val unit: ApiSmallCartProductUnit? = null,
        @SerializedName("qty")
        val qty: Double? = null,
        @SerializedName("is_selected", alternate = ["isSelected"])
        val isSelected: Boolean? = null,
        @SerializedName("has_special_terms", alternate = ["hasSpecialTerms"])
        val hasSpecialTerms: Boolean? = null
)
