/*
 * Exposes, as a plain function object, the ItemGiftProductBinding bound to a view holder's
 * existing item view, for code that needs a holder-to-binding lambda.
 */
package ru.cynetro.petrovich.promos.presentation.promoproductsbygift

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.promos.databinding.ItemGiftProductBinding

class GiftProductViewHolderBindingFactory :
    (RecyclerView.ViewHolder) -> ItemGiftProductBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemGiftProductBinding =
        ItemGiftProductBinding.bind(viewHolder.itemView)
}
