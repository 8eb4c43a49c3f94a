/*
 * Runnable that scrolls the catalog list to its last item, doing nothing once the fragment's view
 * is gone.
 */
package app.catalog

import ui.binding.CatalogSearchScreenBinding
import ru.cynetro.petrovich.catalog.presentation.catalog.CatalogFragment

class CatalogScrollBackRunnable(private val binding: CatalogSearchScreenBinding, private val catalogFragment: CatalogFragment) :
    Runnable {
    override fun run() {
        if (catalogFragment.view != null) {
            val productsCount = binding.recyclerView.adapter?.itemCount ?: 0
            // A missing adapter counts as zero items. With 10 items the list scrolls to position
            // 9; with 0 items it stays put.
            if (productsCount > 0) {
                binding.recyclerView.scrollToPosition(productsCount - 1)
            }
        }
    }
}
