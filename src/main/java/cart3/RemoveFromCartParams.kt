/*
 * Bundles the product, price, cart and analytics details of removing an item from the cart, with
 * the screen and page it happened on and how the removal was triggered.
 */
package cart3

import ru.cynetro.petrovich.cartcore.data.model.ItemCartAnalyticInfo
import ru.cynetro.petrovich.cartcore.data.model.ItemProductAnalyticInfo
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart.RemoveFromCartUiInputType

/**
 * cartItemInfo, pageSource and pageId may be null; every other value is required.
 */
class RemoveFromCartParams(
    val productGuid: String,
    val price: Double,
    val cartItemInfo: ItemCartAnalyticInfo?,
    val analyticInfo: ItemProductAnalyticInfo,
    val screenName: FbAmAnalyticScreenName,
    val removeFromCartUiInputType: RemoveFromCartUiInputType,
    val pageSource: String?,
    val pageId: String?,
) {
    /**
     * For callers that give no input type: removeFromCartUiInputType defaults to MINUS and all
     * other values pass through unchanged.
     */
    constructor(
        productGuid: String,
        price: Double,
        cartItemInfo: ItemCartAnalyticInfo?,
        analyticInfo: ItemProductAnalyticInfo,
        screenName: FbAmAnalyticScreenName,
        pageSource: String?,
        pageId: String?
    ) : this(
        productGuid = productGuid,
        price = price,
        cartItemInfo = cartItemInfo,
        analyticInfo = analyticInfo,
        screenName = screenName,
        removeFromCartUiInputType = RemoveFromCartUiInputType.MINUS,
        pageSource = pageSource,
        pageId = pageId
    )
}
