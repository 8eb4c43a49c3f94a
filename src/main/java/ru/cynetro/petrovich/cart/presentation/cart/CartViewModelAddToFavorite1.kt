/*
 * Runs the favorites state change for a cart item and posts the use case's result to
 * favoriteAddedEvent.
 */
package ru.cynetro.petrovich.cart.presentation.cart

import favorites.param.ChangeFavoritesStateParam

internal suspend fun CartViewModel.addToFavorite(changeFavoritesStateParam: ChangeFavoritesStateParam) {
    favoriteAddedEvent.postValue(changeFavoritesProductsStateUseCase.execute(changeFavoritesStateParam))
}
