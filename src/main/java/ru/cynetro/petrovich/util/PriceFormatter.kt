package ru.cynetro.petrovich.util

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
    fun formatPrice(price: Float): String = DecimalFormat("#,##0.##", symbols).format(price.toDouble()) + " ₽"

    @JvmStatic
    fun format(price: Float): String = formatPrice(price)
}
