/*
 * Header row for the absent-products section; its only behaviour is that tapping the subtitle
 * calls removeAllAbsentProductStateClickListener.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.cart.screen.CartScreenItem
import app.ui.extensions.inflate
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import app.viewholder.BaseViewHolder

internal class CartAbsentHeaderViewHolder(
    parent: RecyclerView,
    val removeAllAbsentProductStateClickListener: () -> Unit
) : BaseViewHolder<CartScreenItem.AbsentHeader>(parent.inflate(R.layout.item_cart_absent_header)) {

    private val binding by viewBinding(ru.cynetro.petrovich.cart.databinding.ItemCartAbsentHeaderBinding::bind)

    init {
        // Wired once when the holder is created, so the listener does not depend on any bound
        // item.
        binding.subtitleView.setClickListener { removeAllAbsentProductStateClickListener() }
    }
}
