package ru.cynetro.petrovich.catalogcore.presentation.filter.adapter

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.catalogcore.databinding.ItemFilterToggleBinding

/**
 * Each call binds a fresh ItemFilterToggleBinding to the holder's itemView.
 */
class FilterToggleViewBinder : (RecyclerView.ViewHolder) -> ItemFilterToggleBinding {
    override fun invoke(holder: RecyclerView.ViewHolder): ItemFilterToggleBinding {
        return ItemFilterToggleBinding.bind(holder.itemView)
    }
}
