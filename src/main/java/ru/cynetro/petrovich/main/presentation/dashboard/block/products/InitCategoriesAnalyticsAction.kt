/*
 * Sends a scroll event to analytics under the bound block's title, and does nothing while the
 * holder has no current item.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.products

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName

class InitCategoriesAnalyticsAction(
    private val holder: DashboardProductsByCategoryViewHolder
) : () -> Unit {

    override fun invoke() {
        holder.currentItem?.run {
            holder.analyticsScrollEvents(AnalyticsBlockName.Custom(title))
        }
    }
}
