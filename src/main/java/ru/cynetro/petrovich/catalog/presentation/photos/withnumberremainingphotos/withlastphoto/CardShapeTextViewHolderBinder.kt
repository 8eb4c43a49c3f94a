/*
 * Turns a view holder into a CardShapeTextBinding by binding its item view, usable wherever a
 * holder-to-binding function is expected.
 */
package ru.cynetro.petrovich.catalog.presentation.photos.withnumberremainingphotos.withlastphoto

import androidx.recyclerview.widget.RecyclerView
import ui.binding.CardShapeTextBinding

class CardShapeTextViewHolderBinder : (RecyclerView.ViewHolder) -> CardShapeTextBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): CardShapeTextBinding {
        return CardShapeTextBinding.bind(viewHolder.itemView)
    }
}
