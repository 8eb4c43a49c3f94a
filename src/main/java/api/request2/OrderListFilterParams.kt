/*
 * Request body with one nullable flag, serialized under isCompleteOrderList.
 */
package api.request2

import com.google.gson.annotations.SerializedName

class OrderListFilterParams(@SerializedName("isCompleteOrderList") private val isCompleteOrderList: Boolean?)
