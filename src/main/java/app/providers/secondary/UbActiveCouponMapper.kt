/*
 * Maps an active UB coupon from the API into UbActiveCoupon.
 */
package app.providers.secondary

import loyalty.api.model.ApiUbActiveCoupon
import app.numeric.longOrZero
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.loyalty.data.model.UbActiveCoupon

class UbActiveCouponMapper {

    /**
     * expirationDate goes through longOrZero and is multiplied by 1000, so 1_000 becomes
     * 1_000_000. id passes through unchanged.
     */
    fun map(apiModel: ApiUbActiveCoupon) = UbActiveCoupon(
        id = apiModel.id,
        typeId = apiModel.typeId.stringOrEmpty(),
        name = apiModel.name.stringOrEmpty(),
        description = apiModel.description.stringOrEmpty(),
        expirationDate = apiModel.expirationDate.longOrZero() * 1000
    )

}
