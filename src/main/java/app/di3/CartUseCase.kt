/*
 * Exposes the cart repository's getCart call as a unary use case that returns its result untyped
 * as Any?. Params bundles user type, company, coupons and loyalty point options.
 */
package app.di3

import app.di.factory2.CartRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class CartUseCase(
    val cartRepository: CartRepository,
) : UseCaseUnary<CartUseCase.Params, Any?>() {

    /**
     * Fetches the cart kept by cartRepository.
     */
    override suspend fun execute(params: Params): Any? {
        return cartRepository.getCart()
    }

    data class Params(
        val userType: Any?,
        val company: Any?,
        val coupons: Set<String>?,
        val clubLoyaltySpentPoint: Int?,
        val clubLoyaltyAccruePoints: Boolean?
    )

}
