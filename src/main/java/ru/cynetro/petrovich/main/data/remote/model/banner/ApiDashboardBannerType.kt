/*
 * These are the banner kinds read from dashboard JSON, where Gson matches the lowercase strings
 * given in SerializedName.
 */
package ru.cynetro.petrovich.main.data.remote.model.banner

import com.google.gson.annotations.SerializedName

enum class ApiDashboardBannerType {

    @SerializedName("section")
    SECTION,
    @SerializedName("promo")
    PROMO,
    @SerializedName("url")
    URL
}
