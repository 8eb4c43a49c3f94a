/*
 * Adapts a diffed list of ProductShort items into ProductGridViewHolder cards. The owner sets
 * itemType before attaching the adapter, and that value decides both the view type and whether
 * cards get a background.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.section

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diffutil.DiffUtilItemCallbackFactory
import app.format.PriceFormatter
import app.catalog.product.ProductPriceFormatter
import app.catalog.product.RatingBinder
import productgrid.ProductGridViewHolder
import ru.cynetro.petrovich.catalogcore.data.model.ProductShort
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem

class DashboardProductShortAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val productHelper: ProductPriceFormatter,
    private val priceFormatter: PriceFormatter,
    private val reviewsHelper: RatingBinder
) : ListAdapter<ProductShort, RecyclerView.ViewHolder>(diffUtilItemCallbackFactory.create()) {

    /**
     * Read when a view holder is created, so a new value reaches only holders created after it is
     * set.
     */
    var onProductClick: (ProductShort) -> Unit = { }

    var itemType: DashboardBlockItem.ItemType = DashboardBlockItem.ItemType.SECTION

    /**
     * All positions share one view type, the ordinal of itemType, so holders built for different
     * item types stay apart in a shared pool.
     */
    override fun getItemViewType(position: Int): Int {
        return itemType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders here come only from onCreateViewHolder, which always builds a
        // ProductGridViewHolder.
        holder as ProductGridViewHolder<ProductShort>
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // withBackground is true only for SECTION; the PRODUCTS type gets cards without a
        // background.
        return ProductGridViewHolder(
            parent = parent as RecyclerView,
            productHelper = productHelper,
            priceFormatter = priceFormatter,
            reviewsHelper = reviewsHelper,
            onProductClick = onProductClick,
            withBackground = itemType == DashboardBlockItem.ItemType.SECTION
        )
    }
}
