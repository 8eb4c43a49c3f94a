package app.numeric

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

fun <T> listOrEmpty(list: List<T>?): List<T> = list ?: emptyList()

@JvmName("listOrEmptyOf")
fun <T> List<T>?.listOrEmpty(): List<T> = this ?: emptyList()

/**
 * Grouping uses a no-break space, e.g. 1234567 -> "1 234 567".
 */
fun Int.formatIntegerRu(): String {
    val format = NumberFormat.getInstance(Locale("ru", "RU"))
        .apply {
            // Assumes the ru-RU instance is a DecimalFormat; the cast throws otherwise.
            this as DecimalFormat
            this.decimalFormatSymbols = decimalFormatSymbols.apply { groupingSeparator = '\u00A0' }
        }
    return format.format(this)
}

fun Boolean?.booleanOrDefault(default: Boolean): Boolean = this ?: default

fun Int?.intOrDefault(default: Int): Int = this ?: default

fun Float?.floatOrZero(): Float = this ?: 0f

fun Long?.longOrZero(): Long = this ?: 0L

fun Double?.doubleOrZero(): Double = this ?: 0.0

fun String?.stringOrEmpty(): String = this ?: ""

// The same helpers in the call form that takes the value as an argument.
@JvmName("stringOrEmptyOf")
fun stringOrEmpty(value: String?): String = value.stringOrEmpty()

@JvmName("booleanOrDefaultOf")
fun booleanOrDefault(value: Boolean?, default: Boolean): Boolean = value.booleanOrDefault(default)

@JvmName("intOrDefaultOf")
fun intOrDefault(default: Int, value: Int?): Int = value.intOrDefault(default)

@JvmName("doubleOrZeroOf")
fun doubleOrZero(value: Double?): Double = value.doubleOrZero()

@JvmName("longOrZeroOf")
fun longOrZero(value: Long?): Long = value.longOrZero()
