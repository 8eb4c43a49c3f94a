/*
 * Inflates the product image item into the given RecyclerView and routes taps on the item's root
 * view through ProductImageViewHolderClick, which receives both the callback and this holder.
 */
package ru.cynetro.petrovich.catalog.presentation.product.adapters

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ItemProductImageBinding
import ru.cynetro.petrovich.commonui.extensions.setClickListener

class ProductImageViewHolder(
    parent: RecyclerView,
    onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_product_image)) {
    val binding by viewBinding(ItemProductImageBinding::bind)

    init {
        binding.root.setClickListener(ProductImageViewHolderClick(onItemClick, this))
    }

    /**
     * Reads bindingAdapterPosition at call time, so a click reports the item's current position;
     * it is -1 (NO_POSITION) once the holder is unbound.
     */
    fun currentPosition(): Int = bindingAdapterPosition
}
