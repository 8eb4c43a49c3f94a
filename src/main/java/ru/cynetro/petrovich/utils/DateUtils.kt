/*
 * Checks a date against the current day, and formats dates with Russian month names or as a
 * numeric day and month.
 */
package ru.cynetro.petrovich.utils

import ru.cynetro.petrovich.extensions.isSameDay
import ru.cynetro.petrovich.util.DateFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * Same day as now, as isSameDay decides it.
     */
    @JvmStatic
    fun isToday(date: Date): Boolean = date.isSameDay(Date())

    /**
     * Adds one day to now; Calendar carries over month and year ends, so December 31 yields
     * January 1.
     */
    @JvmStatic
    fun isTomorrow(date: Date): Boolean =
        date.isSameDay(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }.time)

    /** "5 марта". */
    @JvmStatic
    fun formatDate(date: Date?): String? = date?.let { SimpleDateFormat("d MMMM", Locale("ru")).format(it) }

    /** "5 марта", as a cart group's supply day. */
    @JvmStatic
    fun format(date: Date): String = DateFormatter.formatDayMonth(date)

    /** "05.03". */
    @JvmStatic
    fun formatShortDate(date: Date): String = SimpleDateFormat("dd.MM", Locale("ru")).format(date)

    /** "5 марта 2024". */
    @JvmStatic
    fun formatDateWithMonth(date: Date?): String? = date?.let { SimpleDateFormat("d MMMM yyyy", Locale("ru")).format(it) }
}
