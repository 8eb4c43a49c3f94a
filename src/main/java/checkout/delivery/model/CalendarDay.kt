package checkout.delivery.model

import app.diffutil.DiffItem
import java.time.LocalDate

/**
 * A delivery day of the calendar: its supply id, date, timestamp (the day's key in requests and
 * selection) and the date as the order request sends it.
 */
data class CalendarDay(
    val id: String?,
    val date: LocalDate?,
    val timestamp: Long,
    val formattedDate: String
) : DiffItem<CalendarDay> {
    override fun isSameAs(other: CalendarDay) = timestamp == other.timestamp
    override fun hasSameContentAs(other: CalendarDay) = this == other
    override fun computeChangePayload(other: CalendarDay): Any? = null
}
