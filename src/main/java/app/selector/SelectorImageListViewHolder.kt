/*
 * Image selector cell for ProductGroupSelectorItem.Image entries, handing the parent list and the
 * product id and position click callback straight to the shared base holder.
 */
package app.selector

import androidx.recyclerview.widget.RecyclerView
import app.product.group.ProductGroupSelectorItem
import ru.cynetro.petrovich.catalog.presentation.product.selectors.values.BaseImageSelectorViewHolder

class SelectorImageListViewHolder(parent: RecyclerView, onSelectorClick: (productId: Long, position: Int) -> Unit) :
    BaseImageSelectorViewHolder<ProductGroupSelectorItem.Image>(parent, onSelectorClick)
