/*
 * Holds shared date formatters, all built with the device's default locale when the instance is
 * created. Most use java.time patterns, and the month-name formatters use SimpleDateFormat. The
 * four helper methods each use exactly one formatter, and the nullable variants return null for a
 * null date.
 */
package app.format

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class DateFormatters {
    val shortDateFormatter = DateTimeFormatter.ofPattern("dd.MM.yy", Locale.getDefault())
    val fullDateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.getDefault())
    val dayFormatter = DateTimeFormatter.ofPattern("d", Locale.getDefault())
    val dayMonthFormatter = DateTimeFormatter.ofPattern("d.MM", Locale.getDefault())
    val dayMonthPaddedFormatter = DateTimeFormatter.ofPattern("dd.MM", Locale.getDefault())
    /**
     * "LLLL" and "LLL" give the stand-alone month name, used on its own, while the "MMMM" patterns
     * below give the form used inside a date.
     */
    val fullMonthFormatter = SimpleDateFormat("LLLL", Locale.getDefault())
    val shortMonthFormatter = SimpleDateFormat("LLL", Locale.getDefault())
    val legacyDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    val dayMonthNameFormatter = DateTimeFormatter.ofPattern("d MMMM", Locale.getDefault())
    val fullMonthNameFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.getDefault())
    val timeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())
    val weekdayFormatter = DateTimeFormatter.ofPattern("EEE", Locale.getDefault())
    val dateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yy HH:mm", Locale.getDefault())

    fun formatDayMonthName(date: LocalDate?): String? = date?.let { dayMonthNameFormatter.format(it) }

    fun formatFullDate(date: LocalDate?): String? = date?.let { fullDateFormatter.format(it) }

    fun formatTime(date: LocalDateTime): String = timeFormatter.format(date)

    /**
     * Uses the "d.MM" pattern, so 5 March at 14:30 prints as "5.03", with no year or time.
     */
    fun formatDate(date: LocalDateTime): String = dayMonthFormatter.format(date)
}
