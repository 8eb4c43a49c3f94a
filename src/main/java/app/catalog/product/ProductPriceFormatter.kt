/*
 * Picks and formats the prices, stock remainder and delivery status shown for a product. The
 * companion's rules choose which of a ProductPrice's gold and retail amounts is the price to pay
 * and which is the second price. The instance methods apply those rules to a ProductDetails and
 * its alternative-unit prices. bindPriceViews writes a chosen price pair into views, and the two
 * format methods build strings from context resources.
 */
package app.catalog.product

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.date.DateLabelFormatter
import app.format.NumberFormatter
import app.format.PriceFormatter
import app.numeric.approxEquals
import java.time.LocalDate
import ru.cynetro.petrovich.cartcore.data.model.RemainProductShortInfo
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalogcore.data.model.ProductCheckoutType
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.catalogcore.data.model.ProductPrice
import ru.cynetro.petrovich.commoncore.data.model.Price
import ru.cynetro.petrovich.commonnetwork.data.model.ProductAccessibility

class ProductPriceFormatter(
    private val priceFormatter: PriceFormatter,
    private val dateHelper: DateLabelFormatter,
    private val decimalFormatter: NumberFormatter,
    val context: Context
) {
    companion object {
        /**
         * Gold wins whenever it is positive; otherwise retail is returned even if it is zero.
         * Example: gold 0, retail 150 gives 150.
         */
        fun getActualPrice(price: ProductPrice): Price {
            return if (price.gold.value > 0) {
                price.gold
            } else {
                price.retail
            }
        }

        /**
         * Retail counts as the second price only when both amounts are positive and differ.
         * Example: gold 90, retail 100 gives 100; gold 100, retail 100 gives null.
         */
        fun findDiscountPriceNullable(price: ProductPrice): Price? {
            return if (price.gold.value > 0 && price.retail.value > 0 && price.retail.value != price.gold.value) price.retail else null
        }

        fun findDiscountPrice(price: ProductPrice): Price? {
            return findDiscountPriceNullable(price)
        }
    }

    /** A product's prices in its main unit, and in its alternative unit (gold, then retail, then the main price). */
    fun getActualPrice(product: ProductDetails): Price = Companion.getActualPrice(product.price)

    fun findDiscountPrice(product: ProductDetails): Price? = Companion.findDiscountPrice(product.price)

    /**
     * Unlike the companion rule, an alternative unit with neither amount positive falls back to
     * the main-unit price instead of returning a zero retail.
     */
    fun getAltActualPrice(product: ProductDetails): Price =
        product.priceAlt.gold.takeIf { it.value > 0 } ?: product.priceAlt.retail.takeIf { it.value > 0 } ?: getActualPrice(product)

    fun findAltDiscountPrice(product: ProductDetails): Price? = findDiscountPriceNullable(product.priceAlt)

    fun formatRemainingStock(
        remainProductShortInfo: RemainProductShortInfo?,
        minOrderQuantity: Double?
    ): String? {
        if (remainProductShortInfo == null) return null
        if (remainProductShortInfo.accessibility == ProductAccessibility.ONLY_SELF_DELIVERY) {
            return null
        }

        val remainsCount = remainProductShortInfo.remainsCount
        // A count of exactly -1.0 yields no text; this is checked before any comparison with the
        // minimum.
        if (remainsCount == -1.0) return null

        var shortTitle = remainProductShortInfo.unitShortTitle
        if (shortTitle.isNullOrBlank()) return null

        // The remainder is shown only when it is below a known, non-zero minimum order quantity
        return when {
            minOrderQuantity == null || remainsCount >= minOrderQuantity || minOrderQuantity.approxEquals(0.0) -> null
            else -> {
                // Example: 2.5 left, minimum 10, unit "m" fills remain_value with the formatted
                // 2.5 and "m."; a unit title already ending in a dot is kept as it is.
                val remainsCountString = decimalFormatter.formatDecimal(remainsCount)
                if (shortTitle.isNotBlank() && shortTitle.last() != '.') {
                    shortTitle += "."
                }

                context.getString(R.string.remain_value, remainsCountString, shortTitle)
            }
        }
    }

    fun formatCheckoutStatus(
        checkoutType: ProductCheckoutType,
        checkoutDate: LocalDate?
    ): String {
        // Only DISABLED and WAIT_SUPPLY produce text; any other checkout type gives an empty
        // string.
        return when (checkoutType) {
            ProductCheckoutType.DISABLED -> {
                context.getString(R.string.product_will_be_delivered_title)
            }

            ProductCheckoutType.WAIT_SUPPLY -> {
                if (checkoutDate == null) {
                    context.getString(R.string.product_will_be_delivered_subtitle_with_no_date)
                } else {
                    // formatRelativeDate can return null, and the lowercased label goes into the
                    // subtitle template as it is.
                    val dateTitle = dateHelper.formatRelativeDate(checkoutDate)?.lowercase()
                    context.getString(R.string.product_will_be_delivered_subtitle, dateTitle)
                }
            }

            else -> ""
        }
    }

    fun bindPriceViews(
        price: Price,
        discountPrice: Price?,
        textViewPriceTitle: TextView,
        textViewPrice: TextView,
        groupPriceSecond: Group,
        textViewPriceSecond: TextView
    ) {
        // A non-null discount price turns on both the title and the second price group, so the two
        // always appear or hide together.
        val showRegularPrice = discountPrice != null

        textViewPriceTitle.isVisible = showRegularPrice
        textViewPrice.text = priceFormatter.formatWithCurrency(price)

        groupPriceSecond.isGone = !showRegularPrice
        textViewPriceSecond.text = priceFormatter.formatWithCurrency(discountPrice)
    }
}
