package ru.cynetro.petrovich.profile.presentation.estimate.pages.base

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.profile.databinding.ItemEstimateLocalStageBinding as EstimateStageBinding

/**
 * Creates the local-stage item binding from a view holder's itemView, so that view must come from
 * that layout.
 */
internal class EstimateLocalStageViewHolderViewBinding :
    Function1<RecyclerView.ViewHolder, EstimateStageBinding> {
    override fun invoke(viewHolder: RecyclerView.ViewHolder) = EstimateStageBinding.bind(viewHolder.itemView)
}
