/*
 * Adds an amount of a kit to the cart and then reloads the cart through GetCartUseCase. Whether
 * the kit is in the cached cart decides the first call: raise the existing entry or set a new one.
 * A 404 or 409 error from that call switches to the other call.
 */
package ru.cynetro.petrovich.cartcore.domain

import app.di.factory2.CartRepository
import app.network.error.ErrorMapper.toAppError
import app.numeric.doubleOrZero
import cart3.RemoveFromCartParams
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class AddKitToCartUseCase(
    private val repository: CartRepository,
    private val getCartUseCase: GetCartUseCase,
    private val getCachedCartUseCase: GetCachedCartUseCase
) : UseCaseUnary<RemoveFromCartParams, Unit>() {

    override suspend fun execute(params: RemoveFromCartParams) {

        val cachedCart = getCachedCartUseCase.execute(NoParams)
        val kit = cachedCart.kits.find { it.kitGuid == params.productGuid }

        // The amount to add comes from params.price. With a cached kit of qty 2 and a price of 3,
        // updateItemWeight receives 5; with no cached kit, setItemQuantity receives 3.
        try {
            if (kit != null) {
                repository.updateItemWeight(params.productGuid, kit.qty + params.price)
            } else {
                repository.setItemQuantity(params.productGuid, params.price)
            }

        } catch (e: Exception) {
            val error = toAppError(e)
            // Both 404 and 409 retry with the opposite repository call. These retries sit outside
            // the try, so their own exceptions propagate unmapped and skip the cart reload. Any
            // other code is rethrown as ParsedErrorThrowable.
            when (error.code) {
                "404" -> {
                    repository.setItemQuantity(params.productGuid, params.price)
                }
                "409" -> {
                    val newPrice: Double = kit?.qty.doubleOrZero() + params.price
                    repository.updateItemWeight(params.productGuid, newPrice)
                }
                else -> throw ParsedErrorThrowable(error)
            }
        }

        // Runs only when no exception has escaped above, so the cart is reloaded only after a
        // completed add.
        getCartUseCase.execute(NoParams)
    }

}
