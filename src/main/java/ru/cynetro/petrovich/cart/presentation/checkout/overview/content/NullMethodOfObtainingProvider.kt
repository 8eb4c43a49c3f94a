/*
 * Always returns null when asked for a method of obtaining.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.overview.content

import checkout.items.CheckoutMethodOfObtaining

private object NullMethodOfObtainingProvider : () -> CheckoutMethodOfObtaining? {
    override fun invoke(): CheckoutMethodOfObtaining? = null
}
