package ru.cynetro.petrovich.util

import android.widget.TextView
import ru.cynetro.petrovich.data.model.PriceItem
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Prices in roubles: groups of thousands split by a space, kopecks only when there are any. */
object PriceFormatter {

    private val symbols = DecimalFormatSymbols(Locale("ru")).apply {
        groupingSeparator = ' '
        decimalSeparator = ','
    }

    @JvmStatic
    fun formatPrice(price: Float): String = formatPrice(price.toDouble())

    @JvmStatic
    fun formatPrice(price: Double): String = DecimalFormat("#,##0.##", symbols).format(price) + " ₽"

    @JvmStatic
    fun format(price: Float): String = formatPrice(price)

    /** The price's own formatted text, or its raw value formatted when it has none. */
    @JvmStatic
    fun setFormattedPrice(textView: TextView, price: PriceItem?) {
        textView.text = price?.let { it.formatted ?: formatPrice(it.raw) }.orEmpty()
    }

    @JvmStatic
    fun bindPrice(textView: TextView, price: PriceItem?) = setFormattedPrice(textView, price)

    /** Points as a whole number with groups of thousands: "1 250". */
    @JvmStatic
    fun formatPoints(points: Float): String = formatNumber(points.toDouble())

    @JvmStatic
    fun formatNumber(number: Float): String = formatPoints(number)

    @JvmStatic
    fun formatNumber(number: Double): String = DecimalFormat("#,##0", symbols).format(number)
}
