/*
 * Wraps ImageContentBinding.bind on a holder's item view as a function object that can be passed
 * wherever such a mapping is expected.
 */
package ru.cynetro.petrovich.cart.presentation.cart.companies

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageContentBinding

class CartCompaniesCompanyViewHolderBinding : (RecyclerView.ViewHolder) -> ImageContentBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ImageContentBinding {
        return ImageContentBinding.bind(viewHolder.itemView)
    }
}
