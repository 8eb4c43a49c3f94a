/*
 * Inflates the product fast-link item layout into the parent RecyclerView and keeps the click
 * callback for the code that binds each link.
 */
package product.fastlinks

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ItemProductFastLinkBinding
import ru.cynetro.petrovich.catalogcore.data.model.ProductFastLink

class ProductFastLinkViewHolder(
    parent: RecyclerView,
    val onItemClick: (ProductFastLink) -> Unit
): RecyclerView.ViewHolder(parent.inflate(R.layout.item_product_fast_link)){

    /**
     * The delegate binds itemView lazily, on first access, and reuses that binding afterwards.
     */
    val binding by viewBinding(ItemProductFastLinkBinding::bind)
}
