package promo.nav

import ru.cynetro.petrovich.promos.databinding.PromoProductsBinding
import ru.cynetro.petrovich.promos.presentation.promo.PromoFragment

class PromoScrollToLastRunnable (val binding: PromoProductsBinding, val fragment: PromoFragment) : Runnable {

    override fun run() {
        // Scroll to the last item only while the fragment still has a view and the list is not empty
        if (fragment.view != null) {
            // A missing adapter counts as zero items.
            val itemCount = binding.recyclerView.adapter?.itemCount ?: 0
            if (itemCount > 0) {
                // The last index is count minus one: with 5 items it scrolls to position 4.
                binding.recyclerView.scrollToPosition(itemCount - 1)
            }
        }
    }
}
