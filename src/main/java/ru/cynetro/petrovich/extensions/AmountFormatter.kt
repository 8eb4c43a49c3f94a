package ru.cynetro.petrovich.extensions

import java.math.BigDecimal

/** A stock amount as a short number: whole amounts without a fraction, others with a comma. */
object AmountFormatter {

    @JvmStatic
    fun format(amount: Float): String =
        BigDecimal(amount.toString()).stripTrailingZeros().toPlainString().replace('.', ',')
}
