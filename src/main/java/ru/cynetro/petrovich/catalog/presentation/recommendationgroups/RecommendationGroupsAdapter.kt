/*
 * Adapter for a list of recommendation groups, each shown as a row with its own nested product
 * list. getItemViewType maps the two group kinds to layout ids, onCreateViewHolder turns those ids
 * into the matching holder and hands it the callbacks, formatters, decorations and shared pool,
 * and the full onBindViewHolder fills in the title, products and tags. The tagged group can also
 * be patched in place: the update functions post a payload to its row, and the payload overload
 * applies new products, load state or tag selection to that holder without rebinding the whole
 * row.
 */
package ru.cynetro.petrovich.catalog.presentation.recommendationgroups

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import catalog.product.ProductsAssocData
import app.format.PriceFormatter
import app.catalog.grid.ProductGridViewHolder
import catalog.models.ProductItem
import catalog.models.SearchTag
import app.catalog.product.ProductPriceFormatter
import app.catalog.product.RatingBinder
import util.result.Result2
import ru.cynetro.petrovich.catalog.R
import app.catalog.model.RecommendationProductsGroup
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter2
import cart.viewpager.ScrollStateKeeper

class RecommendationGroupsAdapter(
    val productHelper: ProductPriceFormatter,
    val priceFormatter: PriceFormatter,
    val reviewsHelper: RatingBinder
) : BaseAdapter2<RecommendationProductsGroup, ProductGridViewHolder<*>>() {

    /**
     * Scroll-state keepers handed to new holders; the simple one goes to both holder kinds, the
     * assoc one only to tagged rows.
     */
    var simpleDecoration: ScrollStateKeeper? = null
    var assocDecoration: ScrollStateKeeper? = null
    /**
     * These callbacks are read in onCreateViewHolder, so a holder keeps the value assigned before
     * it was created; later reassignment reaches only holders created afterwards.
     */
    var onProductClick: (Product, String) -> Unit = { _, _ -> }
    var onAssocBundleClick: (SearchTag) -> Unit = {}
    var onAssocErrorClick: (Int) -> Unit = {}
    var onProductCompletelyVisible: (item: ProductItem) -> Unit = { _ -> }
    var onProductScroll: (item: Int) -> Unit = { _ -> }

    /**
     * One pool instance passed to every holder this adapter creates.
     */
    var recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * The tagged group's new products, load state and selected tag reach its row as payloads, so
     * the row is patched without being rebound.
     */
    fun updateProductsAssoc(data: ProductsAssocData) = notifyTaggedGroup(data)

    fun updateProductsAssocState(result: Result2<*>) = notifyTaggedGroup(result)

    fun updateTag(tag: SearchTag) = notifyTaggedGroup(tag)

    /**
     * Only the first tagged group in items is notified, and with none the payload is dropped.
     * Example: items [simple, tagged, tagged] notifies position 1 only.
     */
    private fun notifyTaggedGroup(payload: Any) {
        val position = items.indexOfFirst { it is RecommendationProductsGroup.TaggedProductsGroup }
        if (position != -1) notifyItemChanged(position, payload)
    }

    override fun onViewRecycled(holder: ProductGridViewHolder<*>) {
        holder.onRecycle()
    }

    /**
     * Layout ids double as view types, so onCreateViewHolder can match on the same constants.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is RecommendationProductsGroup.SimpleRecommendationProductsGroup -> R.layout.item_simple_recommendation_group
            is RecommendationProductsGroup.TaggedProductsGroup -> R.layout.item_assoc_recommendation_group
        }
    }

    /**
     * Full bind: the group is cast to the kind implied by the holder type, which matches because
     * the view type came from the same item; holders of any other type are left untouched.
     */
    override fun onBindViewHolder(holder: ProductGridViewHolder<*>, position: Int) {
        val vh = holder
        val group = items[position]
        when (vh) {
            is SimpleRecommendationGroupViewHolder -> {
                with(group as RecommendationProductsGroup.SimpleRecommendationProductsGroup) {
                    with(vh.binding) {
                        text.text = title
                        vh.productsAdapter.onProductClick = BoundProductClick(vh, title)
                        vh.productNames = products.joinToString(transform = SimpleProductCodeMapper)
                        vh.title = title
                        vh.productsAdapter.submitList(products)
                        vh.productImpressionTracker?.restoreState(recyclerViewProducts, vh)
                    }
                }
            }
            is AssocRecommendationGroupViewHolder -> {
                with(group as RecommendationProductsGroup.TaggedProductsGroup) {
                    with(vh.binding) {
                        vh.title = title
                        text.text = title
                        vh.productsAdapter.onProductClick = AssocProductClickAction(vh, title)
                        val assocBundlesTags = assocBundlesTags
                        if (assocBundlesTags.isNotEmpty()) {
                            recyclerViewAssocBundlesTags.visibility = View.VISIBLE
                            // Select the checked tag, or the first one if none is checked
                            val activeTag =
                                assocBundlesTags.firstOrNull { it.isSelected }
                            // Example: tags [A, B selected, C] give position 1; [A, B, C] with
                            // none selected give 0.
                            vh.selectedPosition = if (activeTag != null) {
                                assocBundlesTags.indexOf(activeTag)
                            } else {
                                0
                            }

                            // Marks the chosen tag on the model itself, so the fallback first tag
                            // also shows as selected and the SearchTag payload branch can later
                            // clear it.
                            assocBundlesTags[vh.selectedPosition].isSelected = true
                            vh.tagsAdapter.submitList(assocBundlesTags)
                            vh.assocImpressionTracker?.restoreState(recyclerViewAssocBundlesTags, vh.assocScrollListener)
                        } else {
                            recyclerViewAssocBundlesTags.visibility = View.GONE
                        }

                        vh.updateProducts(relatedProducts)
                    }
                }
            }
        }
    }

    /**
     * Payload bind: an empty list means a full bind was requested. Each payload is applied in
     * order, since RecyclerView may merge several notifications into one call, and a payload that
     * does not pair with a tagged holder falls back to the full bind.
     */
    override fun onBindViewHolder(holder: ProductGridViewHolder<*>, position: Int, payloads: List<Any>) {
        val vh = holder
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (payload in payloads) {
                when {
                    payload is ProductsAssocData && vh is AssocRecommendationGroupViewHolder -> {
                        val products = payload.products
                        vh.updateProducts(products)
                    }

                    payload is SearchTag && vh is AssocRecommendationGroupViewHolder -> {
                        // Move the checked state from the previously selected tag to the new one
                        val targetTag = payload
                        // selectedPosition still names the old tag here, so it is read before
                        // being overwritten at the end. Example: selected 0 and payload tag at
                        // index 2: index 0 is unchecked, index 2 is checked and scrolled to, then
                        // selectedPosition becomes 2.
                        val offPosition = vh.selectedPosition
                        val offTag = vh.tagsAdapter.items[offPosition]
                        offTag.isSelected = false
                        vh.tagsAdapter.notifyItemChanged(offPosition)
                        val newPosition = vh.tagsAdapter.items.indexOf(targetTag)
                        targetTag.isSelected = true
                        vh.tagsAdapter.notifyItemChanged(newPosition)

                        vh.binding.recyclerViewAssocBundlesTags.smoothScrollToPosition(newPosition)

                        vh.selectedPosition = newPosition
                    }

                    // A load result only switches the products' state flipper; the product list
                    // itself is left as is.
                    payload is Result2<*> && vh is AssocRecommendationGroupViewHolder -> {
                        vh.binding.stateViewFlipperProducts.setStateFromResult(payload)
                    }

                    else -> onBindViewHolder(holder, position)
                }
            }
        }
    }

    /**
     * viewType is a layout id from getItemViewType; the parent is cast to RecyclerView, and any
     * other id throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductGridViewHolder<*> {
        return when (viewType) {
            R.layout.item_simple_recommendation_group -> {
                SimpleRecommendationGroupViewHolder(
                    parent as RecyclerView,
                    productHelper,
                    priceFormatter,
                    reviewsHelper,
                    onProductClick,
                    recycledViewPool,
                    simpleDecoration,
                    onProductCompletelyVisible,
                    onProductScroll
                )
            }

            // Tagged rows additionally receive the bundle and error callbacks and the assoc
            // decoration.
            R.layout.item_assoc_recommendation_group -> {
                AssocRecommendationGroupViewHolder(
                    parent as RecyclerView,
                    productHelper,
                    priceFormatter,
                    reviewsHelper,
                    onProductClick,
                    recycledViewPool,
                    onAssocBundleClick,
                    onAssocErrorClick,
                    simpleDecoration,
                    assocDecoration,
                    onProductCompletelyVisible,
                    onProductScroll
                )
            }

            else -> throw IllegalStateException("viewType $viewType not implemented")
        }
    }
}
