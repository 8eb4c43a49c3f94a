/*
 * Gson model for one calendar day. Fields with two names accept either the snake_case key or its
 * camelCase alternate, and any field whose key is absent keeps its null default.
 */
package app.delivery.calendar

import com.google.gson.annotations.SerializedName

class CalendarDay {
    @SerializedName("timestamp")
    var timestamp: Long? = null

    @SerializedName(value = "date_day", alternate = ["dateDay"])
    var day: Int? = null

    @SerializedName("month")
    var month: String? = null

    @SerializedName(value = "week_day", alternate = ["weekDay"])
    var weekDay: String? = null

    @SerializedName(value = "make_format", alternate = ["makeFormat"])
    var makeFormat: String? = null

    @SerializedName(value = "is_exceeding_date_of_reserve", alternate = ["isExceedingDateOfReserve"])
    var exceedingDateOfReserve: Boolean? = null
}
