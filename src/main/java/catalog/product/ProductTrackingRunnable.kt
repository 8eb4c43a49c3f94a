/*
 * When run, reports a product view to the viewModel, but only while the fragment still has a view.
 */
package catalog.product

import ru.cynetro.petrovich.catalog.presentation.product.ProductFragment

class ProductTrackingRunnable(private val productFragment: ProductFragment) : Runnable {
    override fun run() {
        if (productFragment.view != null) {
            productFragment.viewModel.trackProductView()
        }
    }
}
