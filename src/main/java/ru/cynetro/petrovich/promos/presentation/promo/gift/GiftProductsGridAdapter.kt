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
     * onProductClick is read when a holder is created; onAllProductsClick is handed to the "all
     * products" holder on every bind, as the row's gift changes.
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
     * Product items are bound to their product. The "all products" holder gets the current click
     * handler, since a recycled or pooled one may come from another gift's row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The grid view type only ever comes from ProductGridViewHolder in onCreateViewHolder,
            // so this cast holds.
            R.layout.list_item_product_grid -> (holder as ProductGridViewHolder<Product>).bind(items[position])
            R.layout.list_item_all_gift_products -> (holder as AllProductsViewHolder).onAllProductsClick = onAllProductsClick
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
