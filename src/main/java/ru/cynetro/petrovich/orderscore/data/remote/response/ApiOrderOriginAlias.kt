/*
 * Gson enum for the channel an order came from. Each constant is read from and written as the
 * string in its SerializedName, so the server's lowercase value must match that string, not the
 * Kotlin name.
 */
package ru.cynetro.petrovich.orderscore.data.remote.response

import com.google.gson.annotations.SerializedName

enum class ApiOrderOriginAlias {
    @SerializedName("app_android")
    APP_ANDROID,

    @SerializedName("app_iop")
    APP_IOP,

    @SerializedName("app_ios")
    APP_IOS,

    @SerializedName("app_other")
    APP_OTHER,

    @SerializedName("telegram")
    TELEGRAM,

    @SerializedName("terminal")
    TERMINAL,

    @SerializedName("web_desktop")
    WEB_DESKTOP,

    @SerializedName("web_iop")
    WEB_IOP,

    @SerializedName("web_mobile")
    WEB_MOBILE,

    @SerializedName("offline_cash")
    OFFLINE_CASH,

    @SerializedName("offline_sales")
    OFFLINE_SALES
}
