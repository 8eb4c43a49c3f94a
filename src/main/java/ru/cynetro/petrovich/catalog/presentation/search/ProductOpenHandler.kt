package ru.cynetro.petrovich.catalog.presentation.search

import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search.FbAmSearchProductOpenEvent
import app.di.singleton.ToProductAction

/**
 * Product click — fires `FbAmSearchProductOpenEvent` and navigates to the product with the
 * current search query and `estimateId`.
 */
internal class ProductOpenHandler(
    private val fragment: CatalogSearchFragment,
) : (Product, Int) -> Unit {
    /**
     * The analytics event is sent before navigating. pos is reported both as position in the event
     * and as searchOrigin in the navigation action.
     */
    override fun invoke(product: Product, pos: Int) {
        fragment.analyticsManager.trackEvent(FbAmSearchProductOpenEvent(productId = product.code, productName = product.title, position = pos))

        // Inside apply, searchQuery and navigate resolve on the view model, while estimateId comes
        // from the fragment.
        fragment.viewModel.apply {
            navigate(
                NavigationCommand.DirectionsCommand(
                    ToProductAction(searchTerm = searchQuery, productId = product.code, estimateId = fragment.estimateId, searchOrigin = pos),
                    null,
                ),
            )
        }
    }
}
