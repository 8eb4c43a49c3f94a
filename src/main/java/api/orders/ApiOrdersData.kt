/*
 * Wraps a list of orders together with totals and paging parameters. Only orders has no
 * constructor default.
 */
package api.orders

import com.google.gson.annotations.SerializedName

data class ApiOrdersData(
        @SerializedName("totals") val totals : ApiOrdersTotals? = null,
        @SerializedName("params") val params : ApiOrdersParams? = null,
        @SerializedName("orders") val orders : List<ApiOrder>?
)
