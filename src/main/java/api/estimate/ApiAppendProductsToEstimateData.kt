/*
 * Gson model of an estimate after products are appended: totals, counts, flags, links and the
 * estimate items. Every field is nullable, so a missing or null JSON key gives null. Most keys are
 * read in either camelCase or snake_case, and written back in camelCase.
 */
package api.estimate

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields directly, not through Kotlin default arguments. So the default title, empty
 * description and null links apply only when this class is built in code, and a missing key in
 * parsed JSON stays null.
 */
data class ApiAppendProductsToEstimateData(
    @SerializedName("id")
    val id: Long?,

    @SerializedName("title")
    val title: String? = "Смета 1",

    @SerializedName("description")
    val description: String? = "",

    @SerializedName("totalPrice", alternate = ["total_price"])
    val totalPrice: Double?,

    @SerializedName("totalProductPrice", alternate = ["total_product_price"])
    val totalProductPrice: Double?,

    @SerializedName("totalWeight", alternate = ["total_weight"])
    val totalWeight: Double?,

    @SerializedName("countItems", alternate = ["count_items"])
    val countItems: Long?,

    @SerializedName("countProducts", alternate = ["count_products"])
    val countProducts: Long?,

    @SerializedName("countServices", alternate = ["count_services"])
    val countServices: Long?,

    @SerializedName("countBroProducts", alternate = ["count_bro_products"])
    val countBroProducts: Long?,

    @SerializedName("countBroServices", alternate = ["count_bro_services"])
    val countBroServices: Long?,

    @SerializedName("created")
    val created: Long?,

    @SerializedName("isOwner", alternate = ["is_owner"])
    val isOwner: Boolean?,

    @SerializedName("hasProductsFromShowroom", alternate = ["has_products_from_showroom"])
    val hasProductsFromShowroom: Boolean?,

    @SerializedName("isBuildingCalculation", alternate = ["is_building_calculation"])
    val isBuildingCalculation: Boolean?,

    @SerializedName("isRenovationCalculation", alternate = ["is_renovation_calculation"])
    val isRenovationCalculation: Boolean?,

    @SerializedName("shareLink", alternate = ["share_link"])
    val shareLink: String? = null,

    @SerializedName("xlsLink", alternate = ["xls_link"])
    val xlsLink: String? = null,

    @SerializedName("estimateItems", alternate = ["estimate_items"])
    val estimateItems: List<ApiEstimateItemIdWithProductId>?
)
