/*
 * Holds the shop's working-time lines and notice lines as string lists. Here the snake_case names
 * are primary, so Gson writes those.
 */
package api.orders

import com.google.gson.annotations.SerializedName

data class ApiOrderShopWorkTime(
        @SerializedName(value = "work_time_shop", alternate = ["workTimeShop"]) var workTimeShop: List<String>? = null,
        @SerializedName(value = "work_time_notice", alternate = ["workTimeNotice"]) var workTimeNotice: List<String>? = null
)
