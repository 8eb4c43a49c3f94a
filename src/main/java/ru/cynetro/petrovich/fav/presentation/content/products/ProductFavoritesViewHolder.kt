/*
 * Shows one favorites product inside a swipe layout whose revealed delete area removes it from
 * favorites. On each bind, isHidden decides whether the row collapses to zero height or expands
 * and binds as a normal product row. A delete tap collapses the row, then reports the product code
 * and position through onLikeClickListener.
 */
package ru.cynetro.petrovich.fav.presentation.content.products

import android.view.ViewGroup
import app.tormelin.CartItemUpdater
import com.daimajia.swipe.SwipeLayout
import binding2.SwipeItemBinding
import fav.swipe.FavoritesSwipeCloseListener
import fav.swipe.FavoritesTouchFilter
import app.format.PriceFormatter
import app.catalog.product.ProductPriceFormatter
import app.catalog.product.RatingBinder
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.presentation.ProductViewHolder
import ru.cynetro.petrovich.commonui.extensions.setClickListener

class ProductFavoritesViewHolder(
    val binding: SwipeItemBinding,
    priceFormatter: PriceFormatter,
    reviewsHelper: RatingBinder,
    productHelper: ProductPriceFormatter,
    onProductClick: (Product, Int) -> Unit,
    onCalculateClick: (String) -> Unit,
    productsUnitStates: HashMap<String, Boolean>,
    productsVisibleImagePositions: HashMap<Int, Int>,
    onProductAmountClick: (ItemCartInfo) -> Unit,
    val onLikeClickListener: (Long, Int) -> Unit,
    val isHidden: (Long) -> Boolean,
    val hasInternet: () -> Boolean,
    cartItemUpdater: CartItemUpdater?,
    val onSwipeLayoutStartOpen: (SwipeLayout) -> Unit
) : ProductViewHolder(
    binding.content, priceFormatter, reviewsHelper, productHelper,
    onProductClick, onCalculateClick, productsUnitStates,
    productsVisibleImagePositions, onProductAmountClick,
    cartCallback = cartItemUpdater, parent = binding.swipeLayout
) {

    /**
     * Reset on each visible bind to whether the product has more than one image, e.g. true for 3
     * images and false for 1. A hidden bind keeps the previous value.
     */
    var hasMultipleVariants = true

    init {
        val pager = binding.content.pager
        // The filter gets this holder and the image pager and is registered as a swipe denier, so
        // it can veto swipes on this row.
        val touchFilter = FavoritesTouchFilter(this, pager)
        binding.swipeLayout.addSwipeDenier(touchFilter)
        binding.swipeLayout.setClickToClose(true)
        binding.swipeLayout.addSwipeListener(
            FavoritesSwipeCloseListener(this)
        )
    }

    override fun bindCart(product: Product, itemCartInfo: ItemCartInfo, priceFrom: Int) {
        // A hidden product skips the base binding, so the row takes no space and keeps whatever
        // the recycled view last showed.
        if (isHidden(product.code)) {
            collapseItem()
        } else {
            expandItem()
            hasMultipleVariants = product.images.size > 1
            super.bindCart(product, itemCartInfo, priceFrom)
            // The listener is set anew on each visible bind so it captures the current product.
            // Without connectivity the tap does nothing.
            binding.frameLayoutDeleteItem.setClickListener {
                if (hasInternet()) {
                    collapseItem()
                    onLikeClickListener(product.code, bindingAdapterPosition)
                }
            }
        }
    }

    // Hides the item by collapsing its height to zero
    fun collapseItem() {
        val swipeLayout = binding.swipeLayout
        // Returning early avoids reassigning layoutParams, which would request a layout pass for
        // no change.
        if (swipeLayout.layoutParams.height == 0) {
            return
        }
        val layoutParams = swipeLayout.layoutParams
        layoutParams.height = 0
        binding.swipeLayout.layoutParams = layoutParams
    }

    /**
     * Restores wrap-content height, so a row collapsed earlier, possibly for another product on a
     * recycled view, shows again.
     */
    fun expandItem() {
        val swipeLayout = binding.swipeLayout
        if (swipeLayout.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return
        }
        val layoutParams = swipeLayout.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.swipeLayout.layoutParams = layoutParams
    }
}
