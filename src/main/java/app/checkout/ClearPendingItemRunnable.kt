/*
 * Runnable that clears the view model's checkoutMethodOfObtaining when the given overview items
 * contain no WindowServiceItem and leaves it untouched otherwise, so an empty list also clears it.
 */
package app.checkout

import ru.cynetro.petrovich.cart.data.models.checkout.CheckoutOverviewItem
import ru.cynetro.petrovich.cart.presentation.checkout.overview.CheckoutOverviewFragment

/**
 * Сбрасывает pendingItem во вьюмодели, если в списке нет ни одного WindowServiceItem
 * */
class ClearPendingItemRunnable(val items: List<CheckoutOverviewItem>, val fragment: CheckoutOverviewFragment): Runnable  {
    override fun run() {
        val dpwItem = items.firstOrNull {it is CheckoutOverviewItem.WindowServiceItem}
        if (dpwItem == null)
            fragment.viewModel.checkoutMethodOfObtaining = null
    }
}
