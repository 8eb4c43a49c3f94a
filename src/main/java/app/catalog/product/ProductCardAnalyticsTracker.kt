/*
 * Sends an AmShowProductCardEvent, with the screen name given at construction, the first time each
 * product is seen, keyed by its guid. The code, title and retail price go into the event.
 */
package app.catalog.product

import catalog.models.ProductItem
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.commom.AmShowProductCardEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

class ProductCardAnalyticsTracker(
    private val analyticsManager: AnalyticsManager,
    private val screenName: FbAmAnalyticScreenName
) {
    /**
     * Grows until clear() (the card shows another product) and is not synchronized.
     */
    private val shownProductGuids = mutableSetOf<String>()

    /**
     * Call this when the card switches to another product, so products shown again are reported
     * anew.
     */
    fun clear() = shownProductGuids.clear()

    // Each product is reported only once per tracker
    fun trackProductShown(product: ProductItem) {
        if (!shownProductGuids.contains(product.guid)) {
            analyticsManager.trackEvent(
                AmShowProductCardEvent(
                    screenName,
                    product.code.toString(),
                    product.title,
                    product.price.retail.value
                )
            )
            // The guid is recorded only after trackEvent returns, so if that call throws, the
            // product is tried again on its next showing.
            shownProductGuids.add(product.guid)
        }
    }
}
