/*
 * Gets an item-estimate binding by binding the holder's existing item view without inflating
 * anything, so the binding can be passed wherever a function type is expected.
 */
package ru.cynetro.petrovich.profile.presentation.estimates

import androidx.recyclerview.widget.RecyclerView

import ru.cynetro.petrovich.profile.databinding.ItemEstimateBinding as EstimateItemBinding

class EstimateViewHolderBinder : (RecyclerView.ViewHolder) -> EstimateItemBinding {
    override fun invoke(holder: RecyclerView.ViewHolder): EstimateItemBinding {
        return EstimateItemBinding.bind(holder.itemView)
    }
}
