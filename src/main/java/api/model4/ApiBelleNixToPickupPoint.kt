/*
 * Gson-mapped pickup-point entry with a title, a required total and optional request and supply
 * times held as Long.
 */
package api.model4

import com.google.gson.annotations.SerializedName

data class ApiBelleNixToPickupPoint(

    @SerializedName("title")
    val title: String,

    @SerializedName("total")
    val total: Double,

    @SerializedName("requestDate", alternate = ["request_date"])
    val requestDate: Long?,

    @SerializedName("supplyDate", alternate = ["supply_date"])
    val supplyDate: Long?
)
