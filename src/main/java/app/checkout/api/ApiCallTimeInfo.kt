/*
 * Gson model of call-time data: slots for today and tomorrow, an online-payment notice and two
 * timestamps, each read under its snake_case key or its camelCase alternate.
 */
package app.checkout.api

import com.google.gson.annotations.SerializedName

class ApiCallTimeInfo(
    @SerializedName(
        value = "call_time",
        alternate = ["callTime"]
    ) val callTime: ApiCallTimeSlots?
) {
    @SerializedName(
        value = "payment_online_notice",
        alternate = ["paymentOnlineNotice"]
    ) public val paymentOnlineNotice: String? = null

    @SerializedName(
        value = "today_timestamp",
        alternate = ["todayTimestamp"]
    ) public val todayTimestamp: Long? = null

    @SerializedName(
        value = "tomorrow_timestamp",
        alternate = ["tomorrowTimestamp"]
    ) public val tomorrowTimestamp: Long? = null
}
