/*
 * Forwards a view click to the holder's onEstimateProductDeleteClick with the item captured at
 * construction.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.base

import android.view.View
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem

internal class EstimateProductDeleteClick(
    private val holder: EstimateProductViewHolder,
    private val item: EstimateItem,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        holder.onEstimateProductDeleteClick.invoke(item)
    }
}
