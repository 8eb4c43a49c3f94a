/*
 * Holds order totals, with weight and sums as Double and item and service counts as Int.
 * sumReturned also reads sum_returned.
 */
package api.orders

import com.google.gson.annotations.SerializedName

class OrderTotals(
    @SerializedName("weight")
    val weight: Double?,

    @SerializedName("items")
    val items: Int?,

    @SerializedName("services")
    val services: Int?,

    @SerializedName("sum")
    val sum: Double?,

    @SerializedName(
        value = "sumReturned",
        alternate = ["sum_returned"]
    )
    val sumReturned: Double?
)
