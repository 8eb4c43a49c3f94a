/*
 * Function object that creates a TextBinding for a view holder by binding it to the holder's
 * itemView.
 */
package ru.cynetro.petrovich.catalog.presentation.product.selectors.values

import androidx.recyclerview.widget.RecyclerView
import ui.binding.TextBinding

internal class TextSelectorViewBinder : (RecyclerView.ViewHolder) -> TextBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): TextBinding {
        val view = viewHolder.itemView
        return TextBinding.bind(view)
    }

}
