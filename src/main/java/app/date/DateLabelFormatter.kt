/*
 * Builds display labels for dates: today and tomorrow come from string resources, other dates go
 * through the injected DateFormatters, and a date-time in the future is spelled out as years,
 * months, days and hours from now.
 */
package app.date

import ru.cynetro.petrovich.R

import app.format.DateFormatters
import app.numeric.isToday
import app.numeric.isTomorrow
import app.resources.ResourceProvider
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class DateLabelFormatter(
    private val dateFormatter: DateFormatters,
    private val resources: ResourceProvider
) {

    /**
     * Other dates use the day and month-name form; if the formatter gives null the label is an
     * empty string.
     */
    fun formatRelativeDate(date: LocalDate): String {
        return when {
            date.isToday() -> resources.getString(R.string.labels_date_today_equal)
            date.isTomorrow() -> resources.getString(R.string.labels_date_tomorrow_equal)
            else -> dateFormatter.formatDayMonthName(date).orEmpty()
        }
    }

    /**
     * Same as formatRelativeDate, except other dates use the padded day-and-month formatter.
     */
    fun formatDateCompact(date: LocalDate): String {
        return when {
            date.isToday() -> resources.getString(R.string.labels_date_today_equal)
            date.isTomorrow() -> resources.getString(R.string.labels_date_tomorrow_equal)
            else -> dateFormatter.dayMonthPaddedFormatter.format(date)
        }
    }

    /**
     * Both dates in the day and month-name format, joined by a dash; with one date missing only the
     * other is shown, and with none there is no label.
     */
    fun getRangeLabel(start: LocalDate?, end: LocalDate?): String? {
        val from = dateFormatter.formatDayMonthName(start)
        val to = dateFormatter.formatDayMonthName(end)
        return if (from != null && to != null) "$from – $to" else from ?: to
    }

    /**
     * Each unit is measured from the point reached after adding the larger whole units, so no time
     * is counted twice; minutes below an hour are dropped.
     */
    fun formatDistanceFromNow(date: LocalDateTime): String {
        val sb = StringBuilder()
        val now = LocalDateTime.now()

        // Example: now 10 Jan 2024 08:00 and date 12 Mar 2025 11:00 give y=1, mo=2, d=2, t=3.
        val y = now.until(date, ChronoUnit.YEARS)
        val afterYears = now.plusYears(y)
        val mo = afterYears.until(date, ChronoUnit.MONTHS)
        val afterMonths = afterYears.plusMonths(mo)
        val d = afterMonths.until(date, ChronoUnit.DAYS)
        val t = afterMonths.plusDays(d).until(date, ChronoUnit.HOURS)

        if (y > 0) sb.append(
            resources.getFormattedString(
                R.string.labels_date_distance_year_pattern,
                y
            )
        ).append(" ")
        if (mo > 0) sb.append(
            resources.getFormattedString(
                R.string.labels_date_distance_month_pattern,
                mo
            )
        ).append(" ")
        if (d > 0) sb.append(
            resources.getFormattedString(
                R.string.labels_date_distance_day_pattern,
                d
            )
        ).append(" ")
        if (t > 0) sb.append(
            resources.getFormattedString(
                R.string.labels_date_distance_hour_pattern,
                t
            )
        )

        // A past date gives counts of zero or below, so every part is skipped and the "now" label
        // is returned.
        return if (sb.isEmpty()) {
            resources.getString(R.string.labels_date_now)
        } else sb.toString()
    }
}
