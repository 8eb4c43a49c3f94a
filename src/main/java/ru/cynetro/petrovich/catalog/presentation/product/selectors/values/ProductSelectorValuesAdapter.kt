/*
 * Adapter for the values of one selector group. getItemViewType returns the ordinal of each
 * value's viewType, onCreateViewHolder turns that ordinal back into an entry and picks one of four
 * holders, and onBindViewHolder casts each item to the value subclass that matches its holder.
 * Text cells set their click listener and states inline, while image cells call holder.bind and
 * then set a color, a loaded image or the placeholder. Every holder receives the onSelectorClick
 * value current at its creation, so the callback must be set before items are shown.
 */
package ru.cynetro.petrovich.catalog.presentation.product.selectors.values

import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.catalog.R
import app.product.group.ProductGroupSelectorItem as ProductGroupSelectorValue
import app.selector.SelectorImageListViewHolder
import app.selector.SelectorImageViewHolder
import app.selector.SelectorThumbViewHolder
import app.selector.TextSelectorViewHolder
import ru.cynetro.petrovich.catalogcore.data.model.selectors.ProductGroupSelectorViewType
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter
import app.ui.extensions.getDrawable
import app.viewholder.BaseViewHolder

internal class ProductSelectorValuesAdapter : BaseAdapter<Any, BaseViewHolder<*>>() {

    /**
     * Indexed by the ordinal from getItemViewType; both sides use the same enum, so the index maps
     * back to the same entry.
     */
    private val viewTypes = ProductGroupSelectorViewType.entries

    var onSelectorClick: (Long, Int) -> Unit = { _, _ -> }

    override fun onViewRecycled(holder: BaseViewHolder<*>) {
        holder.onRecycle()
    }

    override fun getItemViewType(position: Int): Int {
        // Example: a value whose viewType is COLOR yields COLOR.ordinal. Every item must be a
        // ProductGroupSelectorValue.
        return (getItem(position) as ProductGroupSelectorValue).viewType.ordinal
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is TextSelectorViewHolder -> {
                // This cast assumes that values with the TEXT view type are Text values; a
                // mismatch throws here.
                val item = items[position] as ProductGroupSelectorValue.Text
                with(holder.binding) {
                    // The listener is set again on every bind, and the position is read when the
                    // click happens, not when the cell is bound.
                    textView.setThrottledClickListener(600L) {
                        holder.onSelectorClick(item.productCode, holder.bindingAdapterPosition)
                    }
                    textView.text = item.value
                    textView.isSelected = item.isChecked
                    textView.isActivated = item.isActive
                }
            }

            is SelectorImageViewHolder -> {
                val item = items[position] as ProductGroupSelectorValue.Color
                with(holder.binding.image) {
                    // bind sets the click and state flags first; then a null color falls back to
                    // the placeholder drawable, otherwise the Int color becomes a ColorDrawable.
                    holder.bind(item)
                    setImageDrawable(
                        item.color?.let(::ColorDrawable)
                            ?: context.getDrawable(R.drawable.ic_attr_value_placeholder)
                    )
                }
            }

            is SelectorImageListViewHolder -> {
                val item = items[position] as ProductGroupSelectorValue.Image
                with(holder.binding.image) {
                    holder.bind(item)
                    // The placeholder resource is passed to load along with the URL.
                    load(item.imageUrl, R.drawable.ic_attr_value_placeholder)
                }
            }

            is SelectorThumbViewHolder -> {
                val item = items[position] as ProductGroupSelectorValue.Unknown
                with(holder.binding.image) {
                    holder.bind(item)
                    // Unknown values carry no picture, so only the placeholder is shown.
                    setImageResource(R.drawable.ic_attr_value_placeholder)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder<*> {
        // The when covers all four entries; adding an entry requires a new branch here and a
        // matching case in onBindViewHolder.
        return when (viewTypes[viewType]) {
            ProductGroupSelectorViewType.TEXT -> TextSelectorViewHolder(parent, onSelectorClick)
            ProductGroupSelectorViewType.COLOR -> SelectorImageViewHolder(parent, onSelectorClick)
            ProductGroupSelectorViewType.IMAGE -> SelectorImageListViewHolder(parent, onSelectorClick)
            ProductGroupSelectorViewType.UNKNOWN -> SelectorThumbViewHolder(parent, onSelectorClick)
        }
    }

}
