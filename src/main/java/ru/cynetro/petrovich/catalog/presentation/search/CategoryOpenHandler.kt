/*
 * Handles a tap on a suggested search category by logging an analytics event with its title and
 * the current suggestion query, then navigating to the catalog for that category.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import app.di.singleton.ToCatalogAction
import ru.cynetro.petrovich.catalogcore.data.model.SearchCategory
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search.FbAmSearchSuggestCategoryOpenEvent

class CategoryOpenHandler(
    private val fragment: CatalogSearchFragment
) : Function1<SearchCategory, Unit> {
    override fun invoke(category: SearchCategory) {
        fragment.analyticsManager.trackEvent(
            FbAmSearchSuggestCategoryOpenEvent(category.title, fragment.viewModel.suggestionQuery)
        )
        fragment.viewModel.navigate(
            NavigationCommand.DirectionsCommand(
                ToCatalogAction(category.code, null, fragment.estimateId, null, null, null),
                null
            )
        )
    }
}
