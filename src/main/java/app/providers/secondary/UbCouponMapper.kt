/*
 * Maps an available or unavailable UB coupon from the API into UbCoupon.
 */
package app.providers.secondary

import loyalty.api.model.ApiUbCoupon
import app.numeric.intOrDefault
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.loyalty.data.model.UbCoupon

class UbCouponMapper {

    /**
     * intOrDefault takes the default first, and price, total and canBuy all use 0. typeId passes
     * through unchanged.
     */
    fun map(apiModel: ApiUbCoupon) = UbCoupon(
        typeId = apiModel.typeId,
        name = apiModel.name.stringOrEmpty(),
        description = apiModel.description.stringOrEmpty(),
        price = intOrDefault(0, apiModel.price),
        total = intOrDefault(0, apiModel.total),
        canBuy = intOrDefault(0, apiModel.canBuy)
    )

}
