/*
 * Gson model with nullable lists of nullable call-time values for today and tomorrow.
 */
package app.checkout.api

import com.google.gson.annotations.SerializedName

class ApiCallTimeSlots(
    @SerializedName("today") val today: List<ApiCallTimeValue?>?,
    @SerializedName("tomorrow") val tomorrow: List<ApiCallTimeValue?>?
)
