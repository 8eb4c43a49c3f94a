/*
 * Turns a RecyclerView holder's already inflated item view into an ItemDashboardOnlyImageBinding
 * by binding to it, as a function other code can invoke.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.image

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.main.databinding.ItemDashboardOnlyImageBinding

class BaseDashboardImageBindingFactory : (RecyclerView.ViewHolder) -> ItemDashboardOnlyImageBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemDashboardOnlyImageBinding {
        return ItemDashboardOnlyImageBinding.bind(viewHolder.itemView)
    }
}
