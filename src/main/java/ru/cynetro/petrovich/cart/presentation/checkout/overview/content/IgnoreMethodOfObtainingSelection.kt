/*
 * Accepts a selected method of obtaining and does nothing with it.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.overview.content

import checkout.items.CheckoutMethodOfObtaining

private object IgnoreMethodOfObtainingSelection : (CheckoutMethodOfObtaining) -> Unit {
    override fun invoke(method: CheckoutMethodOfObtaining) = Unit
}
