/*
 * Feeds the base discount dialog its items and dialog type, both read from the navigation
 * arguments.
 */
package ru.cynetro.petrovich.cart.presentation.cart.discount

import androidx.navigation.fragment.navArgs
import app.cartdiscount.CartDiscountInfoDialogArgs
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountDialogType

class CartDiscountInfoDialog : BaseCartDiscountInfoDialog() {

    private val navArgs: CartDiscountInfoDialogArgs by navArgs()

    /**
     * The argument array is turned into a list once, on first request, and that list is reused
     * afterwards.
     */
    private val items by lazy { navArgs.items.toList() }

    override fun getDiscountItems() = items

    override fun getDialogType(): CartDiscountDialogType {
        return navArgs.type
    }
}
