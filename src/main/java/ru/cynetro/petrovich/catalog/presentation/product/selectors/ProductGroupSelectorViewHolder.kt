/*
 * Row holder that wires a nested RecyclerView of selector values to its values adapter and
 * registers with a ScrollStateKeeper, using selectorKey as the scroll key. The outer adapter sets
 * selectorKey on each bind, and onRecycle clears it after saving. A value click reaches the outer
 * onSelectorClick with the product code, then the nested list scrolls to the clicked cell and its
 * scroll state is saved.
 */
package ru.cynetro.petrovich.catalog.presentation.product.selectors

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import cart.viewpager.ScrollStateKeeper
import cart.viewpager.SpacingItemDecoration
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ItemProductSelectorGroupBinding
import ru.cynetro.petrovich.catalog.presentation.product.selectors.values.ProductSelectorValuesAdapter
import app.product.group.ProductGroupSelector
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder

internal class ProductGroupSelectorViewHolder(
    parent: RecyclerView,
    val selectorValuesAdapter: ProductSelectorValuesAdapter,
    val scrollStateHolder: ScrollStateKeeper,
    private val onSelectorClick: (Long) -> Unit
) : BaseViewHolder<ProductGroupSelector>(parent.inflate(R.layout.item_product_selector_group)),
    ScrollStateKeeper.ScrollKeyProvider {

    /**
     * Null before the first bind and after onRecycle, so getScrollKey gives no group key in those
     * states.
     */
    var selectorKey: String? = null

    override fun getScrollKey(): String? = selectorKey
    val binding by viewBinding(ItemProductSelectorGroupBinding::bind)

    init {
        // Assigned before the adapter is attached, so value holders created later receive this
        // callback rather than the adapter's empty default.
        selectorValuesAdapter.onSelectorClick = { productCode, position ->
            onSelectorClick(productCode)
            binding.recyclerView.smoothScrollToPosition(position)
            scrollStateHolder.saveState(binding.recyclerView, this)
        }

        with(binding.recyclerView) {
            adapter = selectorValuesAdapter
            addItemDecoration(
                SpacingItemDecoration(context.resources.getDimensionPixelSize(R.dimen.item_selected_product_space), false, false, false, false)
            )
        }

        // Attached after the adapter and decoration are in place.
        scrollStateHolder.attach(binding.recyclerView, this)
    }

    override fun onRecycle() {
        // Saving comes before the key is cleared, so the position is stored under the group's key.
        scrollStateHolder.saveState(binding.recyclerView, this)
        selectorKey = null
    }

}
