/*
 * Copies item count, price, retail price, checkout price and weight from the API totals into
 * CartTotals; the safe calls let a null answer through, so it yields all-zero totals.
 */
package app.cart.mapping2

import api.smallcart.ApiSmallCartTotals
import app.cart.totals.CartTotals
import app.numeric.doubleOrZero
import app.numeric.intOrDefault

/**
 * Holds no state, so one instance can map any number of answers.
 */
class CartTotalsMapper {
    /** Missing totals, or any missing figure in them, count as zero. */
    fun mapFromRemoteModel(apiModel: ApiSmallCartTotals?): CartTotals = CartTotals(
        itemsCount = apiModel?.itemsCount.intOrDefault(0),
        price = apiModel?.price.doubleOrZero(),
        retailPrice = apiModel?.retailPrice.doubleOrZero(),
        checkoutPrice = apiModel?.checkoutPrice.doubleOrZero(),
        weight = apiModel?.weight.doubleOrZero()
    )
}
