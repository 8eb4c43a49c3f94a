/*
 * Returns the user name read from the cart repository that the shared-link use case holds.
 */
package ru.cynetro.petrovich.cart.presentation.cart

internal suspend fun CartViewModel.loadSharedLink() =
    sharedLinkUseCase.cartRepository.getUserName()
