/*
 * Gson root of a delivery schedule: interval groups, read from interval_list or intervalList, plus
 * the calendar.
 */
package app.delivery.calendar

import com.google.gson.annotations.SerializedName

class DeliverySchedule {
    @SerializedName(value = "interval_list", alternate = ["intervalList"])
    var intervals: List<DeliveryInterval>? = null

    @SerializedName("calendar")
    var calendar: CalendarInfo? = null
}
