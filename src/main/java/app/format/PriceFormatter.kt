/*
 * Formats money held in hundredths (kopecks) as text with a comma decimal mark and no-break-space
 * grouping. For RUB the ruble sign is added after the number. formatWithCurrency takes the
 * currency from the Price, so an unknown or null currency prints the bare number and a null price
 * prints "0". formatCurrency always uses the RUB pattern.
 */
package app.format

import ru.cynetro.petrovich.commoncore.data.model.Price
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class PriceFormatter {
    val currencyPatterns: Map<String, String> = mapOf(
        "RUB" to "%s\u00a0\u20bd"
    )

    fun formatWithCurrency(price: Price?): String {
        return currencyPatterns[price?.currency.orEmpty()]
            ?.let { pattern -> pattern.format(formatPriceValue(price)) }
            ?: formatPriceValue(price)
    }

    /** A price held as a whole number (kopecks when isPriceInteger). */
    fun formatCurrency(currency: Long, isPriceInteger: Boolean = true): String = formatCurrency(currency.toDouble(), isPriceInteger)

    fun formatCurrency(currency: Double, isKop: Boolean = true): String {
        return (currencyPatterns["RUB"] ?: "%s").format(
            formatAmount(
                if (isKop) {
                    // With isKop the value is divided by 100, so 150000 becomes 1500.0 and prints
                    // as "1 500" followed by the ruble sign.
                    currency / 100
                } else {
                    currency
                }
            )
        )
    }

    /** The amount as [Companion.formatAmount] prints it, for callers that hold a formatter. */
    fun formatAmount(amount: Double): String = Companion.formatAmount(amount)

    companion object {
        fun formatAmount(amount: Double): String {
            val symbols = DecimalFormatSymbols(Locale.getDefault()).apply {
                decimalSeparator = ','
                groupingSeparator = '\u00A0'
                patternSeparator = '\u00A0'
            }
            val decimalFormat = DecimalFormat(
                "###,###,###.##",
                symbols
            )
            // Whole amounts drop the fraction, so 1500.0 prints as "1 500". Any other amount is
            // forced to two digits, so 12.5 prints as "12,50".
            if (amount.rem(1) == 0.0) {
                decimalFormat.minimumFractionDigits = 0
            } else {
                decimalFormat.minimumFractionDigits = 2
            }
            return decimalFormat.format(amount)
        }

        fun formatPriceValue(price: Price?): String = formatAmount((price?.value ?: 0L).toDouble() / 100)
    }
}
