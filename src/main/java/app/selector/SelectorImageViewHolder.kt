/*
 * Same base image holder, typed for ProductGroupSelectorItem.Color entries; the parent and click
 * callback pass through unchanged.
 */
package app.selector

import androidx.recyclerview.widget.RecyclerView
import app.product.group.ProductGroupSelectorItem
import ru.cynetro.petrovich.catalog.presentation.product.selectors.values.BaseImageSelectorViewHolder

class SelectorImageViewHolder(parent: RecyclerView, onSelectorClick: (productId: Long, position: Int) -> Unit) :
    BaseImageSelectorViewHolder<ProductGroupSelectorItem.Color>(parent, onSelectorClick)
