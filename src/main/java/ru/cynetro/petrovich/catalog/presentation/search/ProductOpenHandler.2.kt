package ru.cynetro.petrovich.catalog.presentation.search

import catalog.models.SearchProduct
import app.di.singleton.ToProductAction
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search.FbAmSearchSuggestProductOpenEvent

class ProductOpenHandler(
    private val fragment: CatalogSearchFragment
) : Function1<SearchProduct, Unit> {
    override fun invoke(product: SearchProduct): Unit {
        // Tracked before navigating, with the current suggestion query as context.
        fragment.analyticsManager.trackEvent(
            FbAmSearchSuggestProductOpenEvent(product.title, fragment.viewModel.suggestionQuery)
        )
        fragment.viewModel.navigate(
            NavigationCommand.DirectionsCommand(
                ToProductAction(null, product.code, fragment.estimateId, -1),
                null
            )
        )
    }
}
