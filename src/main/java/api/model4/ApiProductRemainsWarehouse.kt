/*
 * Gson model of a warehouse remains entry: delivery type, request and supply dates as Long, a
 * total, whether to show the amount, and a subdivision list. camelCase keys come first and
 * snake_case keys are accepted as alternates.
 */
package api.model4

import com.google.gson.annotations.SerializedName

import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiProductDeliveryType

/**
 * isShowRemainsAmount is a non-null Boolean, so Gson leaves it false when its key is absent.
 */
data class ApiProductRemainsWarehouse(
    @SerializedName(value = "deliveryType", alternate = ["delivery_type"])
    val deliveryType: ApiProductDeliveryType?,
    @SerializedName(value = "requestDate", alternate = ["request_date"])
    val requestDate: Long?,
    @SerializedName(value = "supplyDate", alternate = ["supply_date"])
    val supplyDate: Long?,
    @SerializedName("total")
    val total: Double?,
    @SerializedName(value = "isShowRemainsAmount", alternate = ["is_show_remains_amount"])
    val isShowRemainsAmount: Boolean,
    @SerializedName(value = "subdivisionList", alternate = ["subdivision_list"])
    val subdivisionList: List<ApiBelleNixSubdivision>?
)
