package ru.cynetro.petrovich.catalog.presentation.search

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

/**
 * Always supplies the fixed search results screen name for analytics.
 */
internal object SearchResultsScreenName : () -> FbAmAnalyticScreenName {
    override fun invoke() = FbAmAnalyticScreenName.SEARCH_RESULTS
}
