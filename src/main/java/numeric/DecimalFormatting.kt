package numeric

/** A number with up to two fraction places, grouped by thousands, with the given decimal separator. */
fun Double.formatDecimal(decimalSeparator: Char = '.'): String =
    app.numeric.formatDecimal(this, decimalSeparator = decimalSeparator)
