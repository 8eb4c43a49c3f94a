/*
 * Supplies the base discount info dialog with its item list and dialog type, both taken from
 * navigation arguments.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.pickup.cart.discount

import androidx.navigation.fragment.navArgs
import app.cart.discountdialog.CartDiscountInfoDialogArgs
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountDialogType
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountFieldItem
import ru.cynetro.petrovich.cart.presentation.cart.discount.BaseCartDiscountInfoDialog

class CheckoutPickupCartDiscountInfoDialog : BaseCartDiscountInfoDialog() {

    private val args by navArgs<CartDiscountInfoDialogArgs>()

    /**
     * The argument array is copied into a list once, on first access, and every later
     * getDiscountItems call returns that same list.
     */
    private val items by lazy {
        args.items.toList()
    }

    override fun getDiscountItems(): List<CartDiscountFieldItem> = items

    override fun getDialogType(): CartDiscountDialogType = args.type
}
