package ru.cynetro.petrovich.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates of the old data layer as the server's queries take them, and as the old screens show them. */
object DateFormatter {

    /** A day as "2024-03-15". */
    @JvmStatic
    fun format(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

    /** A day as "15.03.2024". */
    @JvmStatic
    fun formatDate(date: Date): String = SimpleDateFormat("dd.MM.yyyy", Locale("ru")).format(date)

    /** A day of the month as "15 марта". */
    @JvmStatic
    fun formatDayMonth(date: Date): String = SimpleDateFormat("d MMMM", Locale("ru")).format(date)

    /** A day as "15 марта 2024". */
    @JvmStatic
    fun formatDateWithYear(date: Date): String = SimpleDateFormat("d MMMM yyyy", Locale("ru")).format(date)
    /** A time of day as "10:30". */
    @JvmStatic
    fun formatTime(date: Date): String = SimpleDateFormat("HH:mm", Locale("ru")).format(date)

    /** The server's time stamp ("2024-03-15T10:30:00", or the day alone). */
    @JvmStatic
    @Throws(ParseException::class)
    fun parseDate(text: String?): Date {
        if (text == null) throw ParseException("no date", 0)
        return try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(text)!!
        } catch (e: ParseException) {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text)!!
        }
    }
}
