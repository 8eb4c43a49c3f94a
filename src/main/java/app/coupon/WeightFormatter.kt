/*
 * Builds a coupon line from the quantity plural, a spaced slash and the per-item price string. The
 * price goes through a shared DecimalFormat whose minimum fraction digits are reset on every call.
 */
package app.coupon

import android.content.res.Resources
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class WeightFormatter {

    /**
     * The .## pattern caps the fraction at two digits.
     */
    private val decimalFormat = DecimalFormat("###,###,###.##", DecimalFormatSymbols(Locale.getDefault()).apply {
        decimalSeparator = ','
        groupingSeparator = '\u00a0'
        patternSeparator = '\u00a0'
    })

    fun formatQuantityWithPrice(quantity: Int, price: Double, resources: Resources): String {

        val quantityString = resources.getQuantityString(ru.cynetro.petrovich.promo.R.plurals.promo_coupon_quantity, quantity, quantity)
        updateFractionDigits(price)

        return "$quantityString\u00a0/\u00a0${resources.getString(ru.cynetro.petrovich.promo.R.string.promo_price_per_item, decimalFormat.format(price)) }"
    }

    private fun updateFractionDigits(price: Double) {
        // For example, 12.0 gives 0 and prints "12", 12.5 gives 1 and prints "12,5", and 12.25
        // gives 2 and prints "12,25".
        decimalFormat.minimumFractionDigits = when {
            price % 1 == 0.0 -> 0
            price * 10 % 1 == 0.0 -> 1
            else -> 2
        }
    }

}
