/*
 * Shared number formatters: one groups integers with no-break spaces, the other prints up to two
 * decimals with a dot separator; null input gives an empty string.
 */
package app.format

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object NumberFormatter {

    val groupedFormat = DecimalFormat(
        "###,###",
        DecimalFormatSymbols().also { it.groupingSeparator = '\u00A0' })

    val decimalFormat =
        DecimalFormat("###,###.##", DecimalFormatSymbols().also { it.decimalSeparator = '.' })

    fun formatGrouped(value: Double?) = if (value != null) groupedFormat.format(value) else ""

    fun formatInteger(value: Int?) = if (value != null) groupedFormat.format(value) else ""

    fun formatDecimal(value: Double?) = if (value != null) decimalFormat.format(value) else ""
}
