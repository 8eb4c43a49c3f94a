/*
 * Scrolls the gift products list to its last item when run. It does nothing once the fragment has
 * no view or the list is empty.
 */
package app.promos.gift

import ru.cynetro.petrovich.promos.databinding.FragmentPromoProductsByGiftBinding
import ru.cynetro.petrovich.promos.presentation.promoproductsbygift.PromoProductsByGiftFragment

class ScrollToLastItemRunnable(
    private val promosBinding: FragmentPromoProductsByGiftBinding,
    private val fragment: PromoProductsByGiftFragment
) : Runnable {

    override fun run() {
        if (fragment.view != null) {
            val promosProductsAdapter = promosBinding.recyclerView.adapter
            // A null adapter counts as zero items, giving -1 and so no scroll; five items give
            // index 4.
            val lastElementIndex = (promosProductsAdapter?.itemCount ?: 0) - 1
            if (lastElementIndex >= 0) {
                promosBinding.recyclerView.scrollToPosition(lastElementIndex)
            }
        }
    }
}
