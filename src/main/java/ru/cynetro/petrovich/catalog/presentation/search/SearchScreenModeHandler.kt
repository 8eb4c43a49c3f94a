/*
 * Switches the search list between the suggestions adapter and the results adapter for the given
 * screen mode. It then reports a screen view to both analytics systems, using the fragment's
 * current screen name.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import androidx.core.view.isVisible
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.commom.AmShowScreenEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.common.FbScreenViewEvent

class SearchScreenModeHandler(
    val fragment: CatalogSearchFragment
): (SearchScreenMode) -> Unit {
    override fun invoke(mode: SearchScreenMode) {
        val binding = fragment.binding
        val adapter = when (mode) {
            SearchScreenMode.SUGGESTIONS -> {
                // Sort and filter controls are hidden for suggestions. The SEARCH branch does not
                // show them again here.
                binding.sortAndFiltersView.apply {
                    isVisible = false
                    setSortAndFilterVisible(false)
                }
                fragment.searchSuggestionsAdapter
            }

            SearchScreenMode.SEARCH -> {
                fragment.searchResultsAdapter
            }
        }

        // Reassigns the adapter only when it changes, so a repeated mode does not rebind the list.
        if (binding.recyclerView.adapter != adapter) {
            binding.recyclerView.adapter = adapter
        }

        // Tracked on every call, even when the mode and adapter did not change.
        val analyticScreenName = fragment.getAnalyticsScreenName()
        val screenViewEvent = FbScreenViewEvent(analyticScreenName)
        val appMetricaScreenViewEvent = AmShowScreenEvent(analyticScreenName)
        fragment.analyticsManager.trackEvent(screenViewEvent, appMetricaScreenViewEvent)
    }
}
