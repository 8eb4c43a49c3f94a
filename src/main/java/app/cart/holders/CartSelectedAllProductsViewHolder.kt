/*
 * Binds the select-all row. A frame click asks for the opposite of the frame's current selected
 * state, and only when hasInternet returns true. The click does not change the view itself; frame
 * and checkbox change only when bind receives a new item.
 */
package app.cart.holders

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import app.cart.screen.CartScreenItem
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.databinding.ItemCartSelecteAllProductsBinding

class CartSelectedAllProductsViewHolder(
    parent: RecyclerView,
    private val hasInternet: () -> Boolean,
    onChangeSelectionAllProducts: (Boolean) -> Unit,
) : BaseViewHolder<CartScreenItem.SelectedAllProducts>(
    parent.inflate(R.layout.item_cart_selecte_all_products),
) {
    private val binding by viewBinding<ItemCartSelecteAllProductsBinding>()

    init {
        // The listener is set once in init and reads isSelected at click time, so it relies on
        // bind having set it: a frame bound as unselected sends true.
        binding.frameLayout.setOnClickListener {
            if (hasInternet()) {
                onChangeSelectionAllProducts(!it.isSelected)
            }
        }
    }

    override fun bind(item: CartScreenItem.SelectedAllProducts) {
        // The frame's selected state must track the item, because the click handler derives the
        // request from it.
        binding.frameLayout.isSelected = item.isSelected
        binding.checkBox.isChecked = item.isSelected
    }
}
