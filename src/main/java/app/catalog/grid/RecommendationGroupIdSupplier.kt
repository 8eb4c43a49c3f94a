/*
 * Gives ScrollStateKeeper a scroll key made from the holder's root view id as a string. Holders
 * whose root views share an id get the same key.
 */
package app.catalog.grid

import cart.viewpager.ScrollStateKeeper
import ru.cynetro.petrovich.catalog.presentation.recommendationgroups.AssocRecommendationGroupViewHolder

class RecommendationGroupIdSupplier(private val group: AssocRecommendationGroupViewHolder) :
    ScrollStateKeeper.ScrollKeyProvider {
    override fun getScrollKey(): String = group.binding.root.id.toString()
}
