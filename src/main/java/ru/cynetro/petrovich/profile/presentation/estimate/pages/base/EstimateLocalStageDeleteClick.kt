/*
 * Click handler in (View) -> Unit form. It ignores the view and passes its stored item to the
 * holder's onEstimateStageDeleteClick callback.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.base

import android.view.View
import app.estimate.stage.EstimateLocalStageViewHolder
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem

internal class EstimateLocalStageDeleteClick(
    private val holder: EstimateLocalStageViewHolder,
    private val item: EstimateStageOrItem
) :
    Function1<View, Unit> {
    override fun invoke(p1: View) {
        holder.onEstimateStageDeleteClick.invoke(item)
    }
}
