/*
 * View holder for the cart's company block: tapping the whole row calls onCompanyClick, and bind
 * fills the title and subtitle from the item's state.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.cart.screen.CartScreenItem
import app.ui.extensions.inflate
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import app.viewholder.BaseViewHolder

internal class RenbeVexViewHolder(parent: RecyclerView, val onCompanyClick: () -> Unit) :
    BaseViewHolder<CartScreenItem.CompanyBlock>(parent.inflate(R.layout.item_cart_company)) {
    private val binding by ViewBindingProperty(RenbeVexBindingFactory())

    init {
        // Set once in init, so the same listener serves every item this holder later shows.
        binding.root.setClickListener { onCompanyClick() }
    }

    /** The cart's company, its name and INN; without one, the call to choose it. */
    override fun bind(item: CartScreenItem.CompanyBlock) {
        val company = item.state.company
        binding.titleView.text = company?.title ?: itemView.context.getString(R.string.cart_company_choose)
        // When company or its inn is null, let is skipped and orEmpty sets an empty string, so a
        // rebound row never keeps a previous INN.
        binding.subtitleView.text = company?.inn?.let { itemView.context.getString(R.string.inn, it) }.orEmpty()
    }
}
