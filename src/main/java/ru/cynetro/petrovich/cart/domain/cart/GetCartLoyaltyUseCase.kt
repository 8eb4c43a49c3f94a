/*
 * Fetches the cart loyalty card from the repository and keeps the latest result in memory for
 * later calls. A 404 response is treated as the user having no card.
 */
package ru.cynetro.petrovich.cart.domain.cart

import app.loyalty.cart.CartLoyaltyCard
import app.loyalty.LoyaltyRepository
import retrofit2.HttpException

class GetCartLoyaltyUseCase(
        private val repository: LoyaltyRepository
) {

    var cachedLoyalty: CartLoyaltyCard? = null
    private var loaded = false


    /**
     * Loads only on the first successful call and afterwards returns cachedLoyalty, even when it
     * is null. If loading throws, loaded stays false, so the next call tries again.
     */
    suspend fun getCartLoyaltyCacheOrLoad(): CartLoyaltyCard? {
        if (loaded) {
            return cachedLoyalty
        }
        return loadCartLoyalty().also {
            loaded = true
        }
    }

    suspend fun loadCartLoyalty(): CartLoyaltyCard? {
        return try {
            repository.getCartLoyaltyCard().also {
                cachedLoyalty = it
            }
        } catch (e: HttpException) {
            // Any other HTTP code is rethrown and leaves cachedLoyalty unchanged.
            when(e.code()){
                404 -> {
                    cachedLoyalty = null
                    null
                }
                else -> throw e
            }
        }
    }

}
