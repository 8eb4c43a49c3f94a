/*
 * Gson model holding the calendar days, a weekend flag and a notice; absent keys leave fields
 * null.
 */
package app.delivery.calendar

import com.google.gson.annotations.SerializedName

class CalendarInfo {
    @SerializedName(value = "calendar_list", alternate = ["calendarList"])
    var days: List<CalendarDay>? = null

    @SerializedName(value = "is_weekend", alternate = ["isWeekend"])
    var weekend: Boolean? = null

    @SerializedName("notice")
    var notice: String? = null
}
