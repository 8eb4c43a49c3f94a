/*
 * Adapter for the paged favorites list that builds ProductFavoritesViewHolder rows and handles
 * FavoritesItemPayloads to show or close single rows without a full rebind. The favorite ids, like
 * callback and connectivity check are handed to each holder as it is created. Binds without such a
 * payload fall through to ProductsAdapter.
 */
package ru.cynetro.petrovich.fav.presentation.content.products

import android.view.LayoutInflater
import android.view.ViewGroup
import app.cart.CartStorage
import app.diffutil.DiffUtilItemCallbackFactory
import ru.cynetro.petrovich.R
import tordetec.TordeTecController
import binding2.SwipeItemBinding
import app.format.PriceFormatter
import app.catalog.product.ProductPriceFormatter
import app.catalog.product.RatingBinder
import ru.cynetro.petrovich.catalogcore.presentation.ProductViewHolder
import ru.cynetro.petrovich.catalogcore.presentation.ProductsAdapter
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.commonui.managers.SwipeLayoutCloseHelper
import ru.cynetro.petrovich.fav.presentation.content.FavoritesItemPayloads

class ProductsFavoritesPagingAdapter constructor(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    priceFormatter: PriceFormatter,
    reviewsHelper: RatingBinder,
    productHelper: ProductPriceFormatter,
    cartStorage: CartStorage,
    productEstimateStateAdapterHelper: TordeTecController,
    val swipeLayoutCloseHelper: SwipeLayoutCloseHelper
) : ProductsAdapter(
    cartStorage, productHelper, reviewsHelper,
    productEstimateStateAdapterHelper, diffUtilItemCallbackFactory, priceFormatter
) {

    /**
     * A holder collapses any product whose code is in this set, through the isHidden check it
     * receives at creation.
     */
    var favoriteProductIds = emptySet<Long>()

    /**
     * Defaults to a no-op. This and hasInternet are read in onCreateViewHolder, so they must be
     * assigned before holders are created for those holders to use them.
     */
    var onLikeClickListener: (Long, Int) -> Unit = { _: Long, _: Int -> }

    var hasInternet: () -> Boolean = { true }

    // The layout resource id doubles as the view type
    override fun getItemViewType(position: Int): Int = R.layout.item_favorites_product

    /**
     * Every row has the same view type, so each holder is a ProductFavoritesViewHolder, which the
     * cast in onBindViewHolder relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = SwipeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The cart updater is null in estimate mode and view otherwise.
        return ProductFavoritesViewHolder(
            binding,
            priceFormatter, reviewsHelper, productHelper, onProductClick,
            onCalculateClick, checkedStates, amounts, onProductAmountClick,
            onLikeClickListener, favoriteProductIds::contains, hasInternet,
            if (CatalogMode.isEstimate(mode)) null else view, swipeLayoutCloseHelper.onSwipeLayoutStartOpen
        )
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first favorites payload is used, and while one is present the base bind is
        // skipped for all other payloads.
        val favoritesItemsPayloads = payloads.filterIsInstance<FavoritesItemPayloads>().firstOrNull()
        if (favoritesItemsPayloads != null) {
            val binding = (holder as ProductFavoritesViewHolder).binding
            val code = favoritesItemsPayloads.itemId
            when (favoritesItemsPayloads.type) {
                FavoritesItemPayloads.Type.SHOW -> {
                    val product = getItem(position)
                    // SHOW example: with payload code 42 on a holder showing 42, the swipe closes
                    // and the row expands.
                    if (product != null && product.code == code) {
                        binding.swipeLayout.close()
                        holder.expandItem()
                        return
                    }
                    // Otherwise, if code 42 sits at snapshot index 5, notifyItemChanged(5,
                    // payload) is posted so it runs after the current bind pass. A code that is
                    // not found is dropped.
                    val index = snapshot().indexOfFirst { it?.code == code }
                    if (index >= 0) {
                        holder.itemView.post { notifyItemChanged(index, favoritesItemsPayloads) }
                    }
                }
                FavoritesItemPayloads.Type.CLOSE_SWIPE_DELETE_ITEM -> {
                    val product = getItem(position)
                    // CLOSE_SWIPE_DELETE_ITEM leaves the target row's swipe as it is and closes it
                    // on every other holder it reaches, e.g. payload 42 closes row 7.
                    if (product != null && product.code == code) {
                        return
                    }
                    binding.swipeLayout.close()
                }
                else -> Unit
            }

        } else super.onBindViewHolder(holder, position, payloads)
    }
}
