/*
 * Turns each search result into screen state by first mapping its redirect string to a
 * Destination. When the result is Unsupported, the screen stays on the results: it refreshes tap
 * suggestions, sort and filter chips, the category tree and the empty view. Any other destination
 * trims the empty view and is published through resetProductsEvent. In both cases the empty state
 * is updated only in SEARCH mode, and two analytics events are sent.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.events.AfShowResultsEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search.FbAmSearchResultShowEvent
import app.model.Destination
import ui.util.matchesRegex
import app.catalog.ui.UrlPathUtils

/**
 * Binds search results. On an unsupported redirect shows taps, the category tree and the
 * sort/filter chips; otherwise publishes the destination referenced by the redirect.
 */
internal class SearchResultsHandler(
    private val fragment: CatalogSearchFragment,
) : (SearchData.SearchResultsData) -> Unit {
    override fun invoke(searchResults: SearchData.SearchResultsData) {
        // Fails if the redirect helper has not been injected yet.
        fragment.loadingIndicator
        with(fragment.binding) {
            val redirect = searchResults.redirect
            // Branches are tried in order and the first match wins. From the second branch on,
            // redirect is known to be non-null.
            val destination = when {
                // A null or empty redirect yields Unsupported, which keeps the normal results view
                // below.
                redirect.isNullOrEmpty() -> Destination.Unsupported
                redirect.matchesRegex("/catalog/favorite\\/?") -> Destination.Favorites

                // The id is the segment after "catalog" turned into a Long. A segment of "123"
                // gives Catalog(123). A null segment falls back to Unsupported, and a segment like
                // "abc" makes toLong throw, which also gives Unsupported.
                redirect.matchesRegex("/catalog/\\w+\\/?") -> {
                    try {
                        val value: Long? =
                            UrlPathUtils.segmentAfter(redirect, "catalog")?.toLong()
                        value?.let { Destination.Catalog(value) }
                            ?: Destination.Unsupported
                    } catch (e: NumberFormatException) {
                        Destination.Unsupported
                    }
                }

                // The public and cabinet estimates paths both lead to the same Estimates
                // destination.
                redirect.matchesRegex("/estimates\\/?") ||
                    redirect.matchesRegex("/cabinet/estimates\\/?") -> Destination.Estimates


                redirect.matchesRegex("/cabinet/profile\\/?") ||
                    redirect.matchesRegex("/cabinet/cards\\/?") -> Destination.Profile

                redirect.matchesRegex("/contacts/map-bases\\/?") -> Destination.Shops
                redirect.matchesRegex("/promos\\/?") -> Destination.Promos

                // This uses the same parsing as the catalog branch, keyed on the "promos" segment.
                redirect.matchesRegex("/promos/\\w+\\/?") -> {
                    try {
                        val value: Long? =
                            UrlPathUtils.segmentAfter(redirect, "promos")?.toLong()
                        value?.let { Destination.Promo(value) }
                            ?: Destination.Unsupported
                    } catch (e: NumberFormatException) {
                        Destination.Unsupported
                    }
                }

                redirect.matchesRegex("/services\\/?") -> Destination.Services
                redirect.matchesRegex("/services/delivery\\/?") -> Destination.DeliveryCalculator
                redirect.matchesRegex("/cabinet/orders\\/?") -> Destination.Orders

                // Any other redirect must match one of these hosts to open in a WebView. A
                // redirect that matches none of them becomes Unsupported and shows as plain
                // results.
                listOf(
                    "https://planner.store.example\\/?",
                    "https://repair.store.example\\/?",
                    "https://members.store.example\\/?",
                    "https://foundation.store.example\\/?",
                    "https://assist.store.example\\/?",
                    "https://pros.store.example\\/?",
                    "https://magazine.store.example\\/?",
                    "https://b2b.store.example\\/?",
                    "https://roofing.store.example\\/?",
                    "http://careers.store.example\\/?",
                    "https://interiors.store.example\\/?",
                ).none { redirect.matchesRegex(it) } -> Destination.Unsupported

                else -> Destination.WebView(redirect)
            }
            // Unsupported is the only case that keeps the user on the results. Every other
            // destination is handed off through resetProductsEvent.
            val isUnsupported = destination == Destination.Unsupported
            val categories = searchResults.categoryTree
            val productsTotal = searchResults.productsTotal
            if (isUnsupported) {
                fragment.searchResultsTapsAdapter.items = searchResults.taps
                fragment.searchResultsTapsAdapter.notifyDataSetChanged()
                // The title comes from the first sort option marked selected. The third argument
                // is true only when productsTotal is non-zero, so 0 products gives false.
                fragment.sortFilterItemAdapter.updateSelection(
                    searchResults.sort.find { it.isSelected }?.title.stringOrEmpty(),
                    searchResults.filters,
                    productsTotal != 0,
                )
                // All three fields are set before the single notifyDataSetChanged, so the adapter
                // rebinds once with consistent values.
                fragment.searchCategoryTreeAdapter.categories = categories
                fragment.searchCategoryTreeAdapter.searchMode = searchResults.hasZeroQueries
                fragment.searchCategoryTreeAdapter.resultsCount = productsTotal
                fragment.searchCategoryTreeAdapter.notifyDataSetChanged()
                sortAndFiltersView.apply {
                    setSelectedSortText(
                        searchResults.sort.find { it.isSelected }?.title.stringOrEmpty(),
                    )
                    // Only filters with checked values are counted. For example, two filters with
                    // checks and one without gives 2.
                    setSelectedFiltersCount(
                        searchResults.filters.count { it.hasCheckedValues() },
                    )
                }
                // With results shown, the empty view keeps its title and comment and places its
                // animation higher, at bias 0.25.
                emptyViewSearch.apply {
                    setTitleVisibility(true)
                    setCommentVisibility(true)
                    setVerticalBiasOfAnimationView(0.25f)
                }
            } else {
                // When a destination is found, the empty view hides its title and comment, centres
                // its animation at bias 0.5 and gets a no-op button action.
                emptyViewSearch.apply {
                    setTitleVisibility(false)
                    setCommentVisibility(false)
                    setVerticalBiasOfAnimationView(0.5f)
                    setEmptyButtonAction(0, EmptyStateNoOpAction)
                }
                val model = fragment.viewModel
                // The value is assigned only when the destination differs from the current one, so
                // an equal destination is not set again.
                if (model.resetProductsEvent.value != destination) {
                    model.resetProductsEvent.value = destination
                }
            }
            // In any other screen mode the empty state is left as it is, whatever the product list
            // holds.
            if (fragment.viewModel.screenMode.value == SearchScreenMode.SEARCH) {
                fragment.setEmptyState(searchResults.products.isEmpty())
            }
            // Only the codes of products in this result are sent here. The next event takes its
            // count from productsTotal, not from products.size.
            val skus = searchResults.products.map { it.code }
            fragment.analyticsManager.trackEvent(
                AfShowResultsEvent(skus),
            )
            fragment.analyticsManager.trackEvent(
                FbAmSearchResultShowEvent(
                    productsCount = productsTotal,
                    categoriesCount = categories.size,
                    searchTerm = fragment.viewModel.searchQuery,
                    redirect = searchResults.redirect,
                ),
            )
        }
    }
}
