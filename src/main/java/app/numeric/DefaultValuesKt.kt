/*
 * Supplies fallbacks for nullable values, plus Russian-style integer formatting. Several names do
 * the same job: for example orZero, orDefault and the *OrZero and *OrDefault forms all return the
 * value or its default. The argument-taking variants delegate to the extensions.
 */
package app.numeric

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

fun <T> listOrEmpty(list: List<T>?): List<T> = list ?: emptyList()

@JvmName("listOrEmptyOf")
fun <T> List<T>?.listOrEmpty(): List<T> = this ?: emptyList()

fun Int.formatIntegerRu(): String {
    val format = NumberFormat.getInstance(Locale("ru", "RU"))
        .apply {
            this as DecimalFormat
            // getDecimalFormatSymbols returns a copy, so the changed copy must be assigned back
            // for the separator to apply. With it, 1234567 gives "1 234 567" with non-breaking
            // spaces.
            this.decimalFormatSymbols = decimalFormatSymbols.apply { groupingSeparator = '\u00A0' }
        }
    return format.format(this)
}

/**
 * canResolveIntent uses this to turn a null query result into false.
 */
fun Boolean?.booleanOrDefault(default: Boolean = false): Boolean = this ?: default

fun Int?.intOrDefault(default: Int = 0): Int = this ?: default

fun Float?.floatOrZero(): Float = this ?: 0f

fun Long?.longOrZero(): Long = this ?: 0L

fun Double?.doubleOrZero(): Double = this ?: 0.0

fun String?.stringOrEmpty(): String = this ?: ""

fun Int?.orDefault(default: Int = 0): Int = this ?: default

fun Long?.orDefault(default: Long = 0L): Long = this ?: default

fun Float?.orDefault(default: Float = 0f): Float = this ?: default

fun Double?.orDefault(default: Double = 0.0): Double = this ?: default

fun Boolean?.orDefault(default: Boolean = false): Boolean = this ?: default

/**
 * A null default also falls back to "", so the result is never null.
 */
fun String?.orDefault(default: String? = ""): String = this ?: default ?: ""

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Double?.orZero(): Double = this ?: 0.0

fun Float?.orZero(): Float = this ?: 0f

fun Boolean?.orFalse(): Boolean = this ?: false

// The same helpers in the call form that takes the value as an argument.
@JvmName("stringOrEmptyOf")
fun stringOrEmpty(value: String?): String = value.stringOrEmpty()

/**
 * Each JvmName keeps the function from clashing with the extension of the same name, which
 * compiles to the same JVM signature.
 */
@JvmName("booleanOrDefaultOf")
fun booleanOrDefault(value: Boolean?, default: Boolean): Boolean = value.booleanOrDefault(default)

/**
 * The default comes first here, unlike in booleanOrDefault, so argument order differs between
 * these helpers.
 */
@JvmName("intOrDefaultOf")
fun intOrDefault(default: Int, value: Int?): Int = value.intOrDefault(default)

@JvmName("doubleOrZeroOf")
fun doubleOrZero(value: Double?): Double = value.doubleOrZero()

@JvmName("longOrZeroOf")
fun longOrZero(value: Long?): Long = value.longOrZero()
