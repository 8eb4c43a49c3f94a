/*
 * Base image holder typed for ProductGroupSelectorItem.Unknown entries, forwarding the parent and
 * click callback unchanged.
 */
package app.selector

import androidx.recyclerview.widget.RecyclerView
import app.product.group.ProductGroupSelectorItem
import ru.cynetro.petrovich.catalog.presentation.product.selectors.values.BaseImageSelectorViewHolder

class SelectorThumbViewHolder(parent: RecyclerView, onSelectorClick: (productId: Long, position: Int) -> Unit) :
    BaseImageSelectorViewHolder<ProductGroupSelectorItem.Unknown>(parent, onSelectorClick)
