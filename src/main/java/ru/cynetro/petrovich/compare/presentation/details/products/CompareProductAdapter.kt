/*
 * Shows the compared products as cells of a list adapter, with items diffed by a callback from the
 * injected factory. Each new holder gets the adapter's current selection, scroll progress and
 * callbacks. Each holder is also kept in holders, so updateSelection can reach every cell created
 * so far.
 */
package ru.cynetro.petrovich.compare.presentation.details.products

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.catalog.product.ProductPriceFormatter
import app.catalog.product.RatingBinder
import app.diffutil.DiffUtilItemCallbackFactory
import app.format.PriceFormatter
import app.compare.ui.CompareProductViewHolder

import ru.cynetro.petrovich.catalogcore.data.model.Product

class CompareProductAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val productHelper: ProductPriceFormatter,
    private val priceFormatter: PriceFormatter,
    private val reviewsHelper: RatingBinder
) : ListAdapter<Product, CompareProductViewHolder>(diffUtilItemCallbackFactory.create()) {

    var selectedPosition = 0
    var scrollProgress = 0f
    /**
     * Treats every product id as not anchored until a caller replaces it.
     */
    var isAnchored: (Long) -> Boolean = { false }
    /**
     * A holder is added here each time one is created, and nothing in this adapter removes it.
     */
    val holders = arrayListOf<CompareProductViewHolder>()
    var onLockClick: (Product) -> Unit = {}
    var onCloseClick: (Long) -> Unit = {}
    var onProductClick: (Product) -> Unit = {}

    /**
     * The values are read only when the holder is created, so changing selectedPosition,
     * scrollProgress or a callback later affects only holders created after that change.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompareProductViewHolder =
        CompareProductViewHolder(
            parent as RecyclerView,
            selectedPosition,
            productHelper,
            priceFormatter,
            reviewsHelper,
            onLockClick,
            onCloseClick,
            onProductClick,
            isAnchored,
            scrollProgress
        ).also { holders.add(it) }

    override fun onBindViewHolder(holder: CompareProductViewHolder, position: Int) {
        val product = getItem(position)
        with(holder.binding) {
            gridView.bindProduct(product)
        }
    }

    /**
     * Applies the latest scrollProgress whenever a view is shown again, because the value passed
     * at creation may be out of date by then.
     */
    override fun onViewAttachedToWindow(holder: CompareProductViewHolder) {
        holder.binding.gridView.setProgress(scrollProgress)
    }

    /**
     * For example, with selected 2 only the holder now at adapter position 2 is marked. A holder
     * with no position (-1) is cleared unless selected is also -1.
     */
    fun updateSelection(selected: Int) {
        for (holder in holders) {
            holder.binding.gridView.binding.selectionView.isSelected = selected == holder.adapterPosition
        }
    }
}
