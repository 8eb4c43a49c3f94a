/*
 * Shows one recommendation group as a horizontal row of tags above a horizontal product grid, and
 * each row has its own scroll state keeper. The tags row saves and restores its scroll state under
 * assocScrollListener, and the product row under this holder's key, which is the title plus the
 * product codes. Products arrive through updateProducts. A null list switches the flipper to its
 * error state, whose retry reports the holder's position to onAssocErrorClick. A non-null list
 * updates the key, is submitted, and then has its scroll restored. onRecycle saves both rows
 * before the holder is reused.
 */
package ru.cynetro.petrovich.catalog.presentation.recommendationgroups

import androidx.recyclerview.widget.RecyclerView
import catalog.models.ProductItem
import catalog.models.SearchTag
import by.kirich1409.viewbindingdelegate.viewBinding
import app.format.PriceFormatter
import app.catalog.product.ProductPriceFormatter
import app.catalog.product.RatingBinder
import app.catalog.grid.ProductGridViewHolder
import app.catalog.grid.RecommendationGroupIdSupplier as TagsScrollKeyProvider
import app.catalog.model.RecommendationProductsGroup
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ItemAssocRecommendationGroupBinding
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.presentation.productgrid.ProductsGridAdapter
import ru.cynetro.petrovich.catalogcore.presentation.tags.TagsAdapter
import cart.viewpager.ScrollStateKeeper
import app.ui.extensions.addOnScrollIdleAction
import app.ui.extensions.addSpacing
import app.ui.extensions.disableItemAnimations
import app.ui.extensions.inflate

class AssocRecommendationGroupViewHolder(
    parent: RecyclerView,
    productHelper: ProductPriceFormatter,
    priceFormatter: PriceFormatter,
    reviewsHelper: RatingBinder,
    val onProductClick: (Product, key: String) -> Unit,
    productsViewPool: RecyclerView.RecycledViewPool,
    onAssocBundleClick: (SearchTag) -> Unit,
    onAssocErrorClick: (Int) -> Unit,
    val productImpressionTracker: ScrollStateKeeper?,
    val assocImpressionTracker: ScrollStateKeeper?,
    override val onProductCompletelyVisible: (ProductItem) -> Unit,
    val onProductScroll: (Int) -> Unit
) : ProductGridViewHolder<RecommendationProductsGroup.TaggedProductsGroup>(parent.inflate(R.layout.item_assoc_recommendation_group)),
    ScrollStateKeeper.ScrollKeyProvider {

    /**
     * Together with productNames, this forms the key that the product row's scroll state is stored
     * under, so both must hold the current group's values before a save or restore.
     */
    var title: String = ""
    var productNames: String = ""

    val binding: ItemAssocRecommendationGroupBinding by viewBinding(ItemAssocRecommendationGroupBinding::bind)

    val tagsAdapter: TagsAdapter = TagsAdapter()

    // Scroll key provider for the tags row, tracked separately from the products row
    val assocScrollListener: TagsScrollKeyProvider = TagsScrollKeyProvider(this)

    /**
     * This is plain concatenation: a title of "Tools" with product codes 1 and 2 gives "Tools1,
     * 2".
     */
    override fun getScrollKey(): String = title + productNames

    override val productsAdapter: ProductsGridAdapter = ProductsGridAdapter(
        productHelper,
        priceFormatter,
        reviewsHelper
    )

    override val recyclerView: RecyclerView
        get() = binding.recyclerViewProducts

    init {
        // Tag clicks are handled by AssocTagClickAction, which receives this holder and the bundle
        // callback.
        tagsAdapter.onTagClick = AssocTagClickAction(this, onAssocBundleClick)

        with(binding) {
            assocImpressionTracker?.attach(recyclerViewAssocBundlesTags, assocScrollListener)
            recyclerViewAssocBundlesTags.apply {
                adapter = tagsAdapter
                // spacing dimension resource
                addSpacing(R.dimen.product_small_spacing)
            }

            productImpressionTracker?.attach(recyclerViewProducts, this@AssocRecommendationGroupViewHolder)
            // adapterPosition is read when retry is tapped, so it gives the group's current place
            // in the outer list rather than its place at construction.
            stateViewFlipperProducts.setRetryMethod { onAssocErrorClick(adapterPosition) }
            recyclerViewProducts.apply {
                adapter = productsAdapter
                // The pool is passed in, so product item views can be reused across all group
                // holders that share it.
                setRecycledViewPool(productsViewPool)

                // spacing dimension resource
                addSpacing(R.dimen.product_recommendation_products_spacing)
                disableItemAnimations()
                addOnScrollIdleAction(AssocProductScrollAction(this@AssocRecommendationGroupViewHolder))
            }
        }
    }

    fun scrollPosition(): Int = adapterPosition

    override fun onRecycle() {
        // Both rows are saved with the same key providers that were used in attach, so a later
        // restore finds the matching state.
        assocImpressionTracker?.saveState(binding.recyclerViewAssocBundlesTags, assocScrollListener)
        productImpressionTracker?.saveState(binding.recyclerViewProducts, this)
    }

    private lateinit var onStateChanged: (SearchTag) -> Unit
    var selectedPosition = 0

    fun updateProducts(items: List<Product>?) {
        if (items == null) {
            binding.stateViewFlipperProducts.setStateError(null)
        } else {
            // Product codes 10 and 20 become "10, 20". This is set before restoreState below, so
            // the restore looks up the key for the new list.
            productNames = items.joinToString { it.code.toString() }
            productsAdapter.submitList(items)
            binding.stateViewFlipperProducts.showContent()

            productImpressionTracker?.restoreState(binding.recyclerViewProducts, this)
        }
    }
}
