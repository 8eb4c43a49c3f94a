/*
 * Shows one gift product as a picture button. bind loads the product's cover image and forwards
 * clicks, with the bound product, to the callback given at construction.
 */
package app.promos.gift

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.promos.R
import ru.cynetro.petrovich.promos.databinding.ItemGiftProductBinding

class PromoGiftProductsViewHolder(
    parent: RecyclerView,
    private val onGiftProductClick: (Product) -> Unit
) : BaseViewHolder<Product>(parent.inflate(R.layout.item_gift_product)) {

    private val binding by viewBinding<ItemGiftProductBinding>()

    override fun bind(item: Product) = with(binding) {
        loadProductPicture(item)

        // The listener is set again on each bind, so a recycled holder reports the product it now
        // shows.
        buttonImageView.setOnClickListener { onGiftProductClick.invoke(item) }
    }

    private fun ItemGiftProductBinding.loadProductPicture(product: Product) =
        buttonImageView.load(product.coverImage)

}
