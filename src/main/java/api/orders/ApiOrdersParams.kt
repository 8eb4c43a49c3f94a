/*
 * Carries the paging state for an order list: the current page, items per page and offset, all as
 * nullable Longs.
 */
package api.orders

import com.google.gson.annotations.SerializedName

data class ApiOrdersParams(
        @SerializedName(value = "currentPage", alternate = ["current_page"]) var currentPage : Long? = null,
        @SerializedName(value = "itemsPerPage", alternate = ["items_per_page"]) var itemsPerPage : Long? = null,
        @SerializedName("offset") var offset : Long? = null
)
