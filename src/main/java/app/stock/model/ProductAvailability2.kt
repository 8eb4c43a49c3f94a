/*
 * Gson model of one product's stock figures. Each key is read in snake_case or in its camelCase
 * alternate, and any field whose key is absent stays null.
 */
package app.stock.model

import com.google.gson.annotations.SerializedName

class ProductAvailability2 {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("product_guid", alternate = ["productGuid"])
    val productGuid: String? = null

    @SerializedName("required_qty", alternate = ["requiredQty"])
    val requiredQty: Double? = null

    @SerializedName("available_qty", alternate = ["availableQty"])
    val availableQty: Double? = null

    @SerializedName("in_stock_at_central_warehouse", alternate = ["inStockAtCentralWarehouse"])
    val inStockAtCentralWarehouse: Double? = null
}
