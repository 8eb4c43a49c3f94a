/*
 * Scrolls the fragment's RecyclerView to position 0 when run; its binding must exist then.
 */
package app.pickup.nav

import ru.cynetro.petrovich.catalog.presentation.product.pickup.list.ProductPickupListFragment

class ScrollToTopRunnable(val fragment: ProductPickupListFragment) : Runnable {
    override fun run() {
        fragment.binding.recyclerView.scrollToPosition(0)
    }
}
