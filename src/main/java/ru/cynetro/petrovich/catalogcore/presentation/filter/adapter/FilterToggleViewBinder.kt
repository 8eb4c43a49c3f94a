package ru.cynetro.petrovich.catalogcore.presentation.filter.adapter

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.catalogcore.databinding.ItemFilterToggleBinding as CheckboxRowBinding

/**
 * Each call binds a fresh CheckboxRowBinding to the holder's itemView.
 */
class FilterToggleViewBinder : (RecyclerView.ViewHolder) -> CheckboxRowBinding {
    override fun invoke(holder: RecyclerView.ViewHolder): CheckboxRowBinding {
        return CheckboxRowBinding.bind(holder.itemView)
    }
}
