package ru.cynetro.petrovich.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates of the old data layer as the server's queries take them. */
object DateFormatter {

    /** A day as "2024-03-15". */
    @JvmStatic
    fun format(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
}
