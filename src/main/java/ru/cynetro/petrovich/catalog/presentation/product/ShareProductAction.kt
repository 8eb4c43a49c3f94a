/*
 * Tracks a share-click event, then opens a share-text intent for the product link.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product.FbAmProductShareClickEvent

import app.intents.IntentFactory
import app.numeric.normalizeSiteUrl

class ShareProductAction(
    private val fragment: ProductFragment,
    private val details: ProductDetails,
) : Function0<Unit> {
    override fun invoke() {
        val pd = fragment.viewModel.requireProductDetails()
        // Analytics uses the code and title from the view model's details, while the shared link
        // comes from the details passed in.
        fragment.analyticsManager.trackEvent(FbAmProductShareClickEvent(pd.code, pd.title))
        fragment.viewModel.navigate(IntentFactory.shareText(details.link.normalizeSiteUrl()))
    }
}
