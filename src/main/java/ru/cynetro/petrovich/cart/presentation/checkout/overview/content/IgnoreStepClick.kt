/*
 * Accepts a click on an overview step item and does nothing.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.overview.content

import ru.cynetro.petrovich.cart.data.models.checkout.CheckoutOverviewItem

private object IgnoreStepClick : (CheckoutOverviewItem.OverviewStepItem) -> Unit {
    override fun invoke(item: CheckoutOverviewItem.OverviewStepItem) = Unit
}
