/*
 * Text selector cell that inflates its layout into the parent list and keeps the product id and
 * position click callback as a public property.
 */
package app.selector

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.product.group.ProductGroupSelectorItem
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ItemProductSelectorTextBinding

class TextSelectorViewHolder(parent: RecyclerView, val onSelectorClick: (productId: Long, position: Int) -> Unit) :
    BaseViewHolder<ProductGroupSelectorItem.Text>(parent.inflate(R.layout.text_selector_view_holder)) {

    /**
     * Binds the item view lazily on first access through the view binding delegate.
     */
    val binding by viewBinding(ItemProductSelectorTextBinding::bind)
}
