/*
 * Holds one delivery day from the server, parcelled by @Parcelize. getDateString turns its
 * timestamp into a display label.
 */
package ru.cynetro.petrovich.data.model.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import ru.cynetro.petrovich.utils.DateUtils
import java.util.Date

@Parcelize
data class DeliveryDate(
    @SerializedName("id") val id: String,
    @SerializedName("day") val day: Int,
    @SerializedName("weekDay") val weekDay: String,
    @SerializedName("month") val month: String,
    @SerializedName("timestamp") val timestamp: Long
) : Parcelable {
    fun getDateString(todayText: String, tomorrowText: String): String {
        // The timestamp is in seconds, and Date expects milliseconds. For example, 1700000000
        // becomes 1700000000000.
        val timeMs = timestamp * 1000
        return buildString {
            // Adds a prefix only for today or tomorrow. Other days get the bare formatted date,
            // and the label is empty if formatting yields null.
            when {
                DateUtils.isToday(Date(timeMs)) -> append("$todayText, ")
                DateUtils.isTomorrow(Date(timeMs)) -> append("$tomorrowText, ")
            }
            DateUtils.formatDate(Date(timeMs))?.let { append(it) }
        }
    }
}
