/*
 * Reports the dashboard holder's productsKey as the scroll key, where the holder type is an import
 * alias for DashboardProductsByCategoryViewHolder.
 */
package ui.callbacks

import cart.viewpager.ScrollStateKeeper
import ru.cynetro.petrovich.main.presentation.dashboard.block.products.DashboardProductsByCategoryViewHolder as ProductsByCategoryViewHolder

class ProductsSubtitleProvider(private val productsBlock: ProductsByCategoryViewHolder) : ScrollStateKeeper.ScrollKeyProvider {
    override fun getScrollKey() = productsBlock.productsKey
}
