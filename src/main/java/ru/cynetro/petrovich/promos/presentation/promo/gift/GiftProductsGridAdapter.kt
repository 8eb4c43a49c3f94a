package ru.cynetro.petrovich.promos.presentation.promo.gift

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.PriceFormatter
import promos.holder.AllProductsViewHolder
import app.catalog.product.ProductPriceFormatter
import app.catalog.product.RatingBinder
import productgrid.ProductGridViewHolder
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter2
import ru.cynetro.petrovich.promos.R

/**
 * Grid of products for one gift, optionally ending with an extra "all products" item.
 */
class GiftProductsGridAdapter(
    val productHelper: ProductPriceFormatter,
    val priceFormatter: PriceFormatter,
    val reviewsHelper: RatingBinder
) : BaseAdapter2<Product, RecyclerView.ViewHolder>() {

    var showAllProductsItem: Boolean = false

    /**
     * Both click handlers are read when a holder is created; holders made earlier keep the handler
     * they were given.
     */
    var onProductClick: (Product) -> Unit = {}
    var onAllProductsClick: () -> Unit = {}

    // The "all products" item, when shown, follows the last product
    override fun getItemCount(): Int = if (showAllProductsItem) items.size + 1 else items.size

    /**
     * Layout ids double as view types. The "all products" item sits at position items.size, one
     * past the last product.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showAllProductsItem && position == items.size) {
            R.layout.list_item_all_gift_products
        } else {
            R.layout.list_item_product_grid
        }
    }

    /**
     * Only product items are bound. The "all products" holder gets its click handler at creation.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The grid view type only ever comes from ProductGridViewHolder in onCreateViewHolder,
            // so this cast holds.
            R.layout.list_item_product_grid -> (holder as ProductGridViewHolder<Product>).bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.list_item_product_grid -> ProductGridViewHolder(
                    parent = parent as RecyclerView,
                    productHelper = productHelper,
                    priceFormatter = priceFormatter,
                    reviewsHelper = reviewsHelper,
                    onProductClick = onProductClick,
                    withBackground = false
            )
            else -> AllProductsViewHolder(parent as RecyclerView, onAllProductsClick)
        }
    }
}
