package ru.cynetro.petrovich.cart.presentation.cart.content

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.cart.screen.CartScreenItem
import app.ui.extensions.inflate
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import app.viewholder.BaseViewHolder

/**
 * Header row of the absent-product section.
 */
internal class CartAbsentHeaderViewHolder(
    parent: RecyclerView,
    val removeAllAbsentProductStateClickListener: () -> Unit
) : BaseViewHolder<CartScreenItem.AbsentHeader>(parent.inflate(R.layout.item_cart_absent_header)) {

    private val binding by ViewBindingProperty(CartAbsentHeaderBinder())

    /**
     * The listener is set once at creation. It uses no item data, so rebinding the holder never
     * has to update it.
     */
    init {
        binding.textViewRemoveAll.setClickListener { removeAllAbsentProductStateClickListener() }
    }
}
