/*
 * Binds a RecyclerView holder's existing item view as an ItemRecyclerViewBinding, exposed as a
 * function that maps a holder to its binding.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.image.article

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.main.databinding.ItemRecyclerViewBinding

class DashboardArticleListBindingFactory : (RecyclerView.ViewHolder) -> ItemRecyclerViewBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemRecyclerViewBinding {
        return ItemRecyclerViewBinding.bind(viewHolder.itemView)
    }
}
