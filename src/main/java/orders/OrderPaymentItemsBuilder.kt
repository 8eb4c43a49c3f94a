/*
 * Turns one OrderDetails into OrderPaymentItem rows for the payment section. Each add method reads
 * the order and appends zero, one or two items to the shared items list, so rows appear in the
 * order the callers invoke these methods. Nothing clears items, so calling a method twice appends
 * its rows again.
 */
package orders

import app.numeric.approxEquals
import app.numeric.doubleOrZero
import app.orders.data.OrderDetails
import app.orders.data.PaymentActions
import ru.cynetro.petrovich.orders.data.model.OrderPaymentItem
import kotlin.math.max
import ru.cynetro.petrovich.orders.R

internal class OrderPaymentItemsBuilder(
    private val order: OrderDetails,

    private val actions: PaymentActions,

    private val promoCodeEnabled: Boolean
) {

    /**
     * Collects rows in call order. Callers read it after running the add methods.
     */
    val items = arrayListOf<OrderPaymentItem>()

    fun addCommentItem() {
        // A null paymentFeatures, a null title or a title made only of whitespace adds nothing.
        order.paymentFeatures?.paymentTitle?.let { title ->
            if (title.isNotBlank()) {
                items.add(OrderPaymentItem.FieldItem.Simple(
                    titleRes = R.string.order_payment_type,
                    value = title
                ))
            }
        }
    }

    fun addBonusItems() {
        // Example: services of 300.0 and 200.0 give 500.0. If any service's sum.doubleOrZero() is
        // not above 0.0, the price is 0.0. An empty services list also gives 0.0, because all() is
        // true on an empty list and sumOf returns 0.
        order.cart.totals.servicesCount.let { count ->
            // Sum of services cost, zero if some service has no positive cost
            val bonusPlus = order.services
                .takeIf { services -> services.all { it.sum.doubleOrZero() > 0.0 } }
                ?.sumOf { it.sum.doubleOrZero() }
                ?: 0.0

            // A servicesCount of exactly 0 adds no row, even when bonusPlus is positive.
            if (count != 0) {
                items.add(
                    OrderPaymentItem.FieldItem.Services(
                        count = count,
                        price = bonusPlus
                    )
                )
            }
        }
    }

    /**
     * Chooses between the bonus rows (TotalWithoutWeight and Refund) and the weighted Total row.
     * The choice depends on whether bonuses is non-null and not approximately zero.
     */
    fun addDiscountItems() {
        val cart = order.cart

        val bonuses = cart.totals.bonuses

        val productsSum: Double? = cart.totals.sum?.let {
            // Subtract services cost
            val servicesSum =
                order.services.sumOf { it.sum.doubleOrZero() }

            // Clamps at zero: a sum of 1000.0 with services of 1200.0 gives 0.0, not -200.0. A
            // null totals.sum leaves productsSum null.
            max(it - servicesSum, 0.0)
        }

        if (bonuses != null && !bonuses.approxEquals(0.0)) {
            val totalSum: Double? = cart.totals.sum?.let { sum ->
                // Subtract services cost
                val servicesSum =
                    order.services.sumOf { it.sum.doubleOrZero() }

                // Bonuses are added back here: a sum of 1000.0, services of 200.0 and bonuses of
                // 150.0 give 950.0.
                max(sum - servicesSum + bonuses!!, 0.0)
            }

            // With a productCount of 0, neither bonus row is added.
            if (cart.totals.productCount != 0) {
                items.add(
                    OrderPaymentItem.FieldItem.TotalWithoutWeight(
                        productCount = cart.totals.productCount,
                        price = totalSum
                    )
                )

                // The count is the number of cart products whose returned value is above 0.0. The
                // price is the whole bonuses amount.
                items.add(
                    OrderPaymentItem.FieldItem.Refund(
                        productCount = cart.products.count { it.returned > 0.0 },
                        price = bonuses!!
                    )
                )
            }
        } else {
            val total = productsSum

            // Without bonuses, the Total row needs a weight that is non-null and not approximately
            // zero, plus a non-zero productCount. Its price is productsSum, which may be null.
            cart.totals.weight?.takeIf { !it.approxEquals(0.0) }?.let { weight ->
                if (cart.totals.productCount != 0) {
                    items.add(
                        OrderPaymentItem.FieldItem.Total(
                            productCount = cart.totals.productCount,
                            weight = weight,
                            price = total
                        )
                    )
                }
            }
        }
    }

    /**
     * Adds a Weight row only when bonuses is non-null and not approximately zero and totals.weight
     * is non-null. Unlike addDiscountItems, a zero weight is still added here.
     */
    fun addCashbackItem() {
        order.cart.totals.bonuses.let { bonuses ->
            if (bonuses != null && !bonuses.approxEquals(0.0)) {
                val weightTotal = order.cart.totals.weight

                weightTotal?.let { weight ->
                    items.add(
                        OrderPaymentItem.FieldItem.Weight(weight)
                    )
                }
            }
        }
    }
}
