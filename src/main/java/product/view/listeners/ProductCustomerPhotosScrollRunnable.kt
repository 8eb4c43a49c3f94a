/*
 * Scrolls the customer photos list to a given position unless that item is already on screen.
 */
package product.view.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductCustomerPhotosView

internal class ProductCustomerPhotosScrollRunnable(
    private val photosView: ProductCustomerPhotosView,
    private val position: Int
) : Runnable {

    override fun run() {
        photosView.binding.recycler.apply {
            val layoutManager = layoutManager as? LinearLayoutManager ?: return
            // With nothing visible both ends are -1, so any position of 0 or more scrolls. With
            // 3..6 visible, position 8 scrolls and 4 does not.
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            // Scrolls only when the position lies outside the shown range.
            if (position < first || position > last) {
                scrollToPosition(position)
            }
        }
    }
}
