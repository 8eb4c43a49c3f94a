/*
 * Row holder for a RecyclerView that inflates item_special_term into the parent. It keeps a click
 * callback taking an Int and a TermItem, and binds ItemSpecialTermBinding to its item view on the
 * first read of binding.
 */
package app.catalog.terms

import androidx.recyclerview.widget.RecyclerView
import app.catalog.model.TermItem
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ItemSpecialTermBinding

class SpecialTermViewHolder(
    parent: RecyclerView,
    val onTermItemClick: (Int, TermItem) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_special_term)) {

    val binding: ItemSpecialTermBinding by ViewBindingProperty { holder: SpecialTermViewHolder ->
        ItemSpecialTermBinding.bind(holder.itemView)
    }
}
