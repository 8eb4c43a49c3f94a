/*
 * A function object for analytics block-name callbacks whose body does nothing with its argument.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName

object DashboardBlockAdapterAnalyticsScrollEvents: (AnalyticsBlockName) -> Unit {
    override fun invoke(p1: AnalyticsBlockName) {
    }

}
