/*
 * Shows one row per ProductsByGift: the gift product, a subtitle of product codes and a nested
 * product grid. Holders receive the click callbacks, shared view pool and attachHelper when
 * created. Binding then fills the nested adapter and restores saved state through the holder's
 * tracker.
 */
package ru.cynetro.petrovich.promos.presentation.promo.gift

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.PriceFormatter
import promos.holder.ProductsByGiftGroupViewHolder
import app.catalog.product.ProductPriceFormatter
import app.catalog.product.RatingBinder
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter2
import ru.cynetro.petrovich.promos.data.model.ProductsByGift
import cart.viewpager.ScrollStateKeeper

class ProductsByGiftGroupsAdapter(
    private val productHelper: ProductPriceFormatter,
    private val priceFormatter: PriceFormatter,
    private val reviewsHelper: RatingBinder
) : BaseAdapter2<ProductsByGift, ProductsByGiftGroupViewHolder>() {

    /**
     * Read only in onCreateViewHolder, so a later change does not reach existing holders.
     */
    var attachHelper: ScrollStateKeeper? = null

    var onGiftProductClick: (Product) -> Unit = {}
    var onProductClick: (Product) -> Unit = {}
    var onAllProductsClick: (Product) -> Unit = {}

    /**
     * Handed to every row holder, so all rows draw on one pool.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun onViewRecycled(holder: ProductsByGiftGroupViewHolder) {
        holder.onRecycle()
    }

    override fun onBindViewHolder(holder: ProductsByGiftGroupViewHolder, position: Int) {
        val productByGift = items[position]

        with(holder.binding) {
            holder.title = productByGift.giftProduct.title
            // Default separator is ", ", so codes 101 and 205 give "101, 205".
            holder.subtitle = productByGift.products.joinToString(transform = ProductCodeTransform)
            giftProductView.bind(productByGift.giftProduct, holder.onGiftProductClick)
            holder.adapter.apply {
                // Replaced on each bind, as a reused holder may last have shown another gift.
                onAllProductsClick = AllProductsClickAction(holder, productByGift.giftProduct)
                // Example: total 12 with 4 products listed adds the "all products" item after the
                // fourth.
                showAllProductsItem = productByGift.total > productByGift.products.size
                submitList(productByGift.products)
            }
            // Skipped when the holder has no tracker.
            holder.tracker?.restoreState(recyclerViewProducts, holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsByGiftGroupViewHolder {
        return ProductsByGiftGroupViewHolder(
                parent as RecyclerView,
                productHelper,
                priceFormatter,
                reviewsHelper,
                onGiftProductClick,
                onProductClick,
                onAllProductsClick,
                recycledViewPool,
                attachHelper)
    }
}
