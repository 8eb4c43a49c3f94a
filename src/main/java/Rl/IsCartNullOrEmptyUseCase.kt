package Rl

import app.di.factory2.CartRepository

/** Whether the user's cart, as last loaded, holds nothing. */
class IsCartNullOrEmptyUseCase(private val cartRepository: CartRepository) {
    fun execute(): Boolean = cartRepository.getCart()?.let { it.products.isEmpty() && it.kits.isEmpty() } ?: true
}
