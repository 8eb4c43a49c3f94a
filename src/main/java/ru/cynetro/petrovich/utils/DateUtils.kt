package ru.cynetro.petrovich.utils

import ru.cynetro.petrovich.extensions.isSameDay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    fun isToday(date: Date): Boolean = date.isSameDay(Date())

    fun isTomorrow(date: Date): Boolean =
        date.isSameDay(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }.time)

    /** "5 марта". */
    fun formatDate(date: Date): String? = SimpleDateFormat("d MMMM", Locale("ru")).format(date)
}
