/*
 * Reports the holder's scroll position, read at each call, to the holder's scroll handler.
 */
package ru.cynetro.petrovich.catalog.presentation.recommendationgroups

class AssocProductScrollAction(val holder: AssocRecommendationGroupViewHolder) : () -> Unit {
    override fun invoke() {
        holder.onProductScroll(holder.scrollPosition())
    }
}
