/*
 * Forwards a tag click to the bundle callback unless the clicked tag sits at the holder's selected
 * position.
 */
package ru.cynetro.petrovich.catalog.presentation.recommendationgroups

import catalog.models.SearchTag

class AssocTagClickAction(
    val holder: AssocRecommendationGroupViewHolder,
    val onBundleClick: (SearchTag) -> Unit
) : (SearchTag) -> Unit {
    override fun invoke(tag: SearchTag) {
        // Read on each click, so it follows selection changes made after this action was created.
        val position = holder.selectedPosition
        // Clicking the already selected tag does nothing
        if (holder.tagsAdapter.items.indexOf(tag) != position) {
            onBundleClick(tag)
        }
    }
}
