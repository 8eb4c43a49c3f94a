/*
 * Binds a gift-product group as a nested product list inside a parent RecyclerView. A child
 * GiftProductsGridAdapter shows the products, and the inner list shares a recycled view pool with
 * other rows. An optional ScrollStateKeeper attaches at creation and saves the inner scroll state
 * when the holder is recycled, keyed by title plus subtitle.
 */
package promos.holder

import ru.cynetro.petrovich.R

import androidx.recyclerview.widget.RecyclerView
import app.catalog.product.ProductPriceFormatter
import app.catalog.product.RatingBinder
import by.kirich1409.viewbindingdelegate.viewBinding
import app.format.PriceFormatter
import app.ui.extensions.addSpacing
import app.ui.extensions.disableItemAnimations
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import cart.viewpager.ScrollStateKeeper
import databinding.ItemProductsByGiftGroupBinding
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.promos.data.model.ProductsByGift
import ru.cynetro.petrovich.promos.presentation.promo.gift.GiftProductsGridAdapter

class ProductsByGiftGroupViewHolder(
    parent: RecyclerView,
    productHelper: ProductPriceFormatter,
    priceFormatter: PriceFormatter,
    reviewsHelper: RatingBinder,
    internal val onGiftProductClick: (Product) -> Unit,
    onProductClick: (Product) -> Unit,
    internal val onAllProductsClick: (Product) -> Unit,
    productsViewPool: RecyclerView.RecycledViewPool,
    internal val tracker: ScrollStateKeeper?
) : BaseViewHolder<ProductsByGift>(parent.inflate(R.layout.item_products_by_gift_group)),
    ScrollStateKeeper.ScrollKeyProvider {

    internal val binding: ItemProductsByGiftGroupBinding by viewBinding()

    var title = ""
    var subtitle = ""

    /**
     * Concatenates title and subtitle with no separator, e.g. title "Drills" and subtitle "-20%"
     * give "Drills-20%".
     */
    override fun getScrollKey(): String {
        return "$title$subtitle"
    }

    internal val adapter = GiftProductsGridAdapter(
        productHelper = productHelper,
        priceFormatter = priceFormatter,
        reviewsHelper = reviewsHelper,
    ).apply {
        // Product clicks inside the inner list are forwarded to the constructor's onProductClick.
        this.onProductClick = onProductClick
    }

    init {
        tracker?.attach(binding.recyclerViewProducts, this)
        with(binding.recyclerViewProducts) {
            adapter = this@ProductsByGiftGroupViewHolder.adapter
            // Sharing the pool lets inner product views be reused across group rows.
            setRecycledViewPool(productsViewPool)
            addSpacing(R.dimen.space_horizontal_30dp)
            disableItemAnimations()
        }
    }

    /**
     * Saves the inner list's scroll state under the current key before the holder is reused.
     */
    override fun onRecycle() {
        tracker?.saveState(binding.recyclerViewProducts, this)
    }
}
