/*
 * Reports the visible products first. It then sends a scroll event under the current block's
 * title, and skips the event when no item is bound.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.products

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName

class InitProductsAnalyticsAction(
    private val holder: DashboardProductsByCategoryViewHolder
) : () -> Unit {

    override fun invoke() {
        holder.reportVisibleProducts()
        holder.currentItem?.run {
            holder.analyticsScrollEvents(AnalyticsBlockName.Custom(title))
        }
    }
}
