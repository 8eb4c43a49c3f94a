/*
 * Shows products as grid rows from BaseAdapter2's items, giving each new ProductGridViewHolder the
 * three formatting helpers and the click callback.
 */
package ru.cynetro.petrovich.catalogcore.presentation.productgrid

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.PriceFormatter
import app.catalog.product.ProductPriceFormatter
import app.catalog.product.RatingBinder
import catalog.models.ProductItem
import productgrid.ProductGridViewHolder
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter2

class ProductsGridAdapter(
    val productHelper: ProductPriceFormatter,
    val priceFormatter: PriceFormatter,
    val reviewsHelper: RatingBinder
) : BaseAdapter2<Any, RecyclerView.ViewHolder>() {
    /**
     * Passed to holders when they are created, so replace it before rows are laid out.
     */
    var onProductClick: (Product) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ProductGridViewHolder(parent as RecyclerView, productHelper, priceFormatter, reviewsHelper, onProductClick, false)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Items are typed Any, yet every one is cast to ProductItem; any other item type throws
        // ClassCastException here.
        val item = items[i] as ProductItem
        (holder as ProductGridViewHolder<ProductItem>).bind(item)
    }
}
