/*
 * Supplies the analytics screen name by asking the given search fragment each time it is invoked.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

internal class AnalyticScreenNameProvider(
    private val fragment: CatalogSearchFragment
) : () -> FbAmAnalyticScreenName {
    override fun invoke() = fragment.getAnalyticsScreenName()
}
