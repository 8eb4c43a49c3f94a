package product.view.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductCustomerPhotosView

internal class ProductCustomerPhotosScrollRunnable(
    private val photosView: ProductCustomerPhotosView,
    private val position: Int
) : Runnable {

    override fun run() {
        photosView.binding.recyclerView.apply {
            // Without a LinearLayoutManager there is no shown range to compare, so nothing
            // scrolls.
            val layoutManager = layoutManager as? LinearLayoutManager ?: return
            val first = layoutManager.a1()
            // Both bounds are inclusive, so a position at either edge of the shown range does not
            // scroll.
            val last = layoutManager.c1()
            // Scrolls only when the position lies outside the shown range.
            if (position < first || position > last) {
                j0(position)
            }
        }
    }
}
