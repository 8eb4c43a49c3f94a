/*
 * A callback taking a list of any element type and a discount dialog type, ignoring both and doing
 * nothing.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountDialogType

private object PointsSummaryInfoClick : (List<*>, CartDiscountDialogType) -> Unit {

    override fun invoke(
        p1: List<*>,
        p2: CartDiscountDialogType
    ) = Unit

}
