/*
 * Re-sends the holder's currently selected tag to the bundle callback; selectedPosition, read when
 * invoked, must be a valid index of tagsAdapter.items.
 */
package ru.cynetro.petrovich.catalog.presentation.recommendationgroups

import catalog.models.SearchTag

class AssocTagSelectedAction(val onBundleClick: (SearchTag) -> Unit, val holder: AssocRecommendationGroupViewHolder) : () -> Unit {
    override fun invoke() {
        val tag = holder.tagsAdapter.items[holder.selectedPosition]
        onBundleClick(tag)
    }
}
