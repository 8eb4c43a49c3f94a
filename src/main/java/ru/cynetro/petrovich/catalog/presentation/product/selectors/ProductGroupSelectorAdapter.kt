/*
 * Adapter for the outer list, where each row is one product group selector showing a caption and a
 * nested list of that group's values. onCreateViewHolder builds each row holder with a values
 * adapter from the provider, the shared scroll keeper (or a new one when none is set) and the
 * click callback. onBindViewHolder builds the caption, pushes the values into the nested adapter
 * and restores the nested scroll position when the row now shows a different group. onViewRecycled
 * lets the holder save its scroll position and drop its key, so the next bind is treated as a new
 * group.
 */
package ru.cynetro.petrovich.catalog.presentation.product.selectors

import androidx.recyclerview.widget.RecyclerView
import javax.inject.Provider
import cart.viewpager.ScrollStateKeeper
import ru.cynetro.petrovich.catalog.presentation.product.selectors.values.ProductSelectorValuesAdapter
import app.selector.ProductSelectorValuesProvider
import app.product.group.ProductGroupSelector
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter
import app.viewholder.BaseViewHolder

class ProductGroupSelectorAdapter : BaseAdapter<Any, BaseViewHolder<*>>() {

    /**
     * Read only when a holder is created; if it is still null then, that holder gets its own
     * ScrollStateKeeper and shares saved positions with no other row.
     */
    var scrollStateHolder: ScrollStateKeeper? = null
    private val adapterProvider: Provider<ProductSelectorValuesAdapter> =
        ProductSelectorValuesProvider.SingletonHolder.INSTANCE
    /**
     * Copied into each holder at creation, so it must be assigned before the list creates rows; a
     * later assignment does not reach existing holders.
     */
    var onSelectorClick: (Long) -> Unit = {}

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Both casts assume every item is a ProductGroupSelector and every holder came from
        // onCreateViewHolder below.
        val bindingHolder = holder as ProductGroupSelectorViewHolder
        val item = items[position] as ProductGroupSelector

        with(bindingHolder.binding) {
            val previousKey = bindingHolder.selectorKey
            // The key comes from the slug, e.g. slug "size" gives "SELECTOR_size", and is what the
            // holder reports as its scroll key.
            bindingHolder.selectorKey = "SELECTOR_${item.slug}"

            // Example: title "Length", unit "m" and a checked value titled "2" give "Length, m:
            // 2"; with no checked value, or a blank title, the ": " part is left out.
            textView.text = buildString {
                append(item.title)
                item.unit?.let { unit ->
                    append(", ").append(unit.title)
                }
                // Only the first checked value is shown if several are checked.
                item.values.find { it.isChecked }?.title?.let { selected ->
                    if (selected.isNotBlank()) {
                        append(": ").append(selected)
                    }
                }
            }

            // The saved scroll position is restored when the values are set for the first time or the row shows another group
            val wasEmpty = bindingHolder.selectorValuesAdapter.items.size == 0 ||
                previousKey != bindingHolder.selectorKey
            // wasEmpty has to be computed before this call, because afterwards the nested adapter
            // already holds the new values and the size check would no longer detect a first bind.
            bindingHolder.selectorValuesAdapter.setItems(item.values)
            if (wasEmpty) {
                bindingHolder.scrollStateHolder.restoreState(bindingHolder.binding.recyclerView, bindingHolder)
            }
        }
    }

    /**
     * The holder saves the scroll position under its current key and then clears the key.
     */
    override fun onViewRecycled(holder: BaseViewHolder<*>) {
        (holder as ProductGroupSelectorViewHolder).onRecycle()
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder<*> {
        return ProductGroupSelectorViewHolder(
            parent = parent,
            selectorValuesAdapter = adapterProvider.get(),
            scrollStateHolder = scrollStateHolder ?: ScrollStateKeeper(),
            onSelectorClick = onSelectorClick
        )
    }
}
