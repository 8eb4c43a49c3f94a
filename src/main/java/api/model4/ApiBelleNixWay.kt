/*
 * Gson-mapped supply way that nests its subdivisions, so one parse yields the way, its delivery
 * type, total, request and supply times and an optional subdivision list. Each multi-word field
 * reads either its camelCase key or the snake_case alternate.
 */
package api.model4

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiProductDeliveryType
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiBelleNixWayType

/**
 * Gson fills fields without Kotlin null checks, so a missing key for a non-null field still
 * arrives as null.
 */
data class ApiBelleNixWay(

    @SerializedName("supplyWayType", alternate = ["supply_way_type"])
    val supplyWayType: ApiBelleNixWayType,

    @SerializedName("title")
    val title: String,

    @SerializedName("total")
    val total: Double?,

    @SerializedName("deliveryType", alternate = ["delivery_type"])
    val deliveryType: ApiProductDeliveryType?,

    @SerializedName("requestDate", alternate = ["request_date"])
    val requestDate: Long?,

    @SerializedName("supplyDate", alternate = ["supply_date"])
    val supplyDate: Long?,

    @SerializedName("isShowRemainsAmount", alternate = ["is_show_remains_amount"])
    val isShowRemainsAmount: Boolean,

    @SerializedName("subdivisionList", alternate = ["subdivision_list"])
    val subdivisionList: List<ApiBelleNixSubdivision>?
)
