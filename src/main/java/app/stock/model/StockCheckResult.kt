/*
 * Gson model of a stock check answer. It holds a description, the Subdivision2 it concerns,
 * reserve and supply details, the products that fall short as ProductAvailability2 entries, and
 * service flags. Like its nested models, it accepts snake_case keys or camelCase alternates and
 * leaves missing fields null, so every read needs a null check.
 */
package app.stock.model

import com.google.gson.annotations.SerializedName

class StockCheckResult {
    @SerializedName("description")
    val description: String? = null

    @SerializedName("subdivision")
    val subdivision: Subdivision2? = null

    @SerializedName("reserve_days_count", alternate = ["reserveDaysCount"])
    val reserveDaysCount: Int? = null

    @SerializedName("can_be_supplied", alternate = ["canBeSupplied"])
    val canBeSupplied: Boolean? = null

    @SerializedName("supply_date", alternate = ["supplyDate"])
    val supplyDate: Int? = null

    @SerializedName("request_date", alternate = ["requestDate"])
    val requestDate: Int? = null

    @SerializedName("missing_product_count", alternate = ["missingProductCount"])
    val missingProductCount: Int? = null

    /**
     * Each entry carries required and available quantities for one short product; nothing here
     * keeps the list's size in step with missingProductCount.
     */
    @SerializedName("missing_product_list", alternate = ["missingProductList"])
    val missingProductList: List<ProductAvailability2>? = null

    @SerializedName("additional_subdivision_guid_list", alternate = ["additionalSubdivisionGuidList"])
    val additionalSubdivisionGuidList: List<String>? = null

    @SerializedName("is_window_service", alternate = ["isWindowService"])
    val isWindowService: Boolean? = null

    @SerializedName("is_gathering_service", alternate = ["isGatheringService"])
    val isGatheringService: Boolean? = null

    @SerializedName("is_enough", alternate = ["isEnough"])
    val isEnough: Boolean? = null
}
