package app.cart.mapping2

import app.campaign2.ApiCouponCheckResult
import app.numeric.intOrDefault
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.cartcore.data.model.cart.CartCoupon

class CartCouponMapper {
    /** A missing code reads as empty and a missing amount as 0; the threshold stays optional. */
    fun mapFromRemoteModel(apiModel: ApiCouponCheckResult): CartCoupon = CartCoupon(
        code = apiModel.code.stringOrEmpty(),
        securityCode = apiModel.securityCode.stringOrEmpty(),
        amount = apiModel.amount.intOrDefault(0),
        threshold = apiModel.threshold
    )
}
