package ru.cynetro.petrovich.catalog.presentation.product.specialterms

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.catalog.databinding.ItemSpecialTermBinding as CardImageBinding

/**
 * Binds the already inflated item view; no new layout is inflated here.
 */
class SpecialTermViewBindingFactory : (RecyclerView.ViewHolder) -> CardImageBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): CardImageBinding {
        return CardImageBinding.bind(viewHolder.itemView)
    }
}
