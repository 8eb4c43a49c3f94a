package app.di3

import cartparams.CartParamsFactory
import app.di.factory2.CartRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class CartUseCase(
    val cartRepository: CartRepository,
) : UseCaseUnary<CartUseCase.Params, Any?>() {

    /**
     * Fetches the cart through cartRepository, passing CartParamsFactory.create(null) and null for
     * every other argument.
     */
    override suspend fun execute(params: Params): Any? {
        return cartRepository.getCart(
            null,
            CartParamsFactory.create(null),
            null,
            null,
            null,
        )
    }

    data class Params(
        val userType: Any?,
        val company: Any?,
        val coupons: Set<String>?,
        val clubLoyaltySpentPoint: Int?,
        val clubLoyaltyAccruePoints: Boolean?
    )

}
