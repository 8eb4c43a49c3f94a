/*
 * Shows one recommendation group as a single horizontal product grid whose scroll position is kept
 * by an optional ScrollStateKeeper. The holder acts as its own key provider, with the key built
 * from title and productNames, and it saves the row's state in onRecycle before reuse. The row
 * shares a passed-in view pool, uses fixed spacing, disables item animations, and reports the
 * holder's position to onProductScroll when scrolling stops.
 */
package ru.cynetro.petrovich.catalog.presentation.recommendationgroups

import androidx.recyclerview.widget.RecyclerView
import catalog.models.ProductItem
import by.kirich1409.viewbindingdelegate.viewBinding
import app.format.PriceFormatter
import app.catalog.product.ProductPriceFormatter
import app.catalog.product.RatingBinder
import app.catalog.grid.ProductGridViewHolder
import app.catalog.model.RecommendationProductsGroup
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ItemSimpleRecommendationGroupBinding
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.presentation.productgrid.ProductsGridAdapter
import cart.viewpager.ScrollStateKeeper
import app.ui.extensions.addOnScrollIdleAction
import app.ui.extensions.addSpacing
import app.ui.extensions.disableItemAnimations
import app.ui.extensions.inflate

class SimpleRecommendationGroupViewHolder(
    parent: RecyclerView,
    productHelper: ProductPriceFormatter,
    priceFormatter: PriceFormatter,
    reviewsHelper: RatingBinder,
    val onProductClick: (Product, key: String) -> Unit,
    productsViewPool: RecyclerView.RecycledViewPool,
    val productImpressionTracker: ScrollStateKeeper?,
    override val onProductCompletelyVisible: (ProductItem) -> Unit,
    private val onProductScroll: (Int) -> Unit
) : ProductGridViewHolder<RecommendationProductsGroup.SimpleRecommendationProductsGroup>(parent.inflate(R.layout.item_simple_recommendation_group)),
    ScrollStateKeeper.ScrollKeyProvider {

    var title: String = ""
    var productNames: String = ""

    val binding: ItemSimpleRecommendationGroupBinding by viewBinding(ItemSimpleRecommendationGroupBinding::bind)

    /**
     * A title of "Sale" with productNames "5, 7" yields the key "Sale5, 7".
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
        // The row is attached with this holder as key provider, so getScrollKey decides where the
        // row's state is stored.
        productImpressionTracker?.attach(binding.recyclerViewProducts, this)

        with(binding.recyclerViewProducts) {
            adapter = productsAdapter
            setRecycledViewPool(productsViewPool)
            // spacing dimension resource
            addSpacing(R.dimen.product_recommendation_products_spacing)
            disableItemAnimations()
            // adapterPosition is read when scrolling goes idle, so it gives the group's current
            // position in the outer list, not its position at construction.
            addOnScrollIdleAction { onProductScroll(adapterPosition) }
        }
    }

    override fun onRecycle() {
        productImpressionTracker?.saveState(binding.recyclerViewProducts, this)
    }
}
