/*
 * Handles product clicks from two lists: a results row gives a Product with its position, and a
 * suggestion row gives a SearchProduct. Each path first logs an analytics event and then asks the
 * view model to navigate to the product screen through a ToProductAction. Both paths pass the
 * fragment's estimateId along, and neither keeps any state of its own.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import catalog.models.SearchProduct
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search.FbAmSearchProductOpenEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search.FbAmSearchSuggestProductOpenEvent
import app.di.singleton.ToProductAction

/**
 * Product click — fires `FbAmSearchProductOpenEvent` and navigates to the product with the
 * current search query and `estimateId`.
 */
internal class ProductOpenHandler(
    private val fragment: CatalogSearchFragment,
) : (Product, Int) -> Unit, Function1<SearchProduct, Unit> {
    /**
     * The click position is reported as clickPosition and also passed as resultsPosition, so
     * analytics and the product screen get the same index.
     */
    override fun invoke(product: Product, pos: Int) {
        fragment.analyticsManager.trackEvent(FbAmSearchProductOpenEvent(productCode = product.code, productName = product.title, clickPosition = pos))

        fragment.viewModel.apply {
            navigate(
                NavigationCommand.DirectionsCommand(
                    ToProductAction(searchTerm = searchQuery, productCode = product.code, estimateId = fragment.estimateId, resultsPosition = pos),
                    null,
                ),
            )
        }
    }

    override fun invoke(product: SearchProduct): Unit {
        fragment.analyticsManager.trackEvent(
            FbAmSearchSuggestProductOpenEvent(product.title, fragment.viewModel.suggestionQuery)
        )
        // The suggestion path logs suggestionQuery rather than searchQuery. It builds
        // ToProductAction positionally, with null and -1 in its last two places.
        fragment.viewModel.navigate(
            NavigationCommand.DirectionsCommand(
                ToProductAction(product.code, fragment.estimateId, null, -1),
                null
            )
        )
    }
}
