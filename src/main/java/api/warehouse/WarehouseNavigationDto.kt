package api.warehouse

import api.promo.GeoBox
import api.promo.GeoPoint2
import com.google.gson.annotations.SerializedName

/** Where the goods of an order are picked up: its warehouses on a map, with their products. */
class WarehouseNavigationDto(
    @SerializedName(value = "subdivision_guid", alternate = ["subdivisionGuid"]) val subdivisionGuid: String?,
    @SerializedName(value = "order_id", alternate = ["orderId"]) val orderId: String?,
    @SerializedName(value = "order_number", alternate = ["orderNumber"]) val orderNumber: String?,
    @SerializedName("bounds") val bounds: GeoBox?,
    @SerializedName("warehouses") val warehouses: List<WarehouseDto>?,
    @SerializedName(value = "track_url", alternate = ["trackUrl"]) val trackUrl: String?
)

/** One warehouse: its title, working time, location and the order's products kept there. */
class WarehouseDto(
    @SerializedName("title") val title: String?,
    @SerializedName("time") val time: String?,
    @SerializedName("coordinates") val coordinates: GeoPoint2?,
    @SerializedName("products") val products: List<WarehouseProductDto>?
)

class WarehouseProductDto(
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("cost") val cost: Double?,
    @SerializedName("barcode") val barcode: String?,
    @SerializedName("weight") val weight: Double?
)
