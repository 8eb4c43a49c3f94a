/*
 * Shared base for image-style value cells: it inflates the image cell layout, and its bind
 * installs a throttled click listener that reports the product code and the adapter position, and
 * maps isChecked to the selected state and isActive to the activated state. Subclasses then set
 * the picture.
 */
package ru.cynetro.petrovich.catalog.presentation.product.selectors.values

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ItemProductSelectorImageBinding
import app.product.group.ProductGroupSelectorItem as ProductGroupSelectorValue
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder

abstract class BaseImageSelectorViewHolder<T : ProductGroupSelectorValue>(
    parent: RecyclerView,
    val onSelectorClick: (Long, Int) -> Unit
) : BaseViewHolder<T>(
    parent.inflate(R.layout.item_product_selector_image)
) {

    val binding by viewBinding(ItemProductSelectorImageBinding::bind)

    override fun bind(item: T) {
        val root = binding.root
        // Clicks within 600 ms are throttled; the position is read at click time, so it follows
        // later moves, and it can be RecyclerView.NO_POSITION if the cell is no longer bound.
        root.setThrottledClickListener(600L) {
            onSelectorClick(item.productCode, bindingAdapterPosition)
        }
        root.isSelected = item.isChecked
        root.isActivated = item.isActive
    }

}
