/*
 * Mirrors addToFavorite: it runs the same favorites state change use case but posts the result to
 * favoriteRemovedEvent instead.
 */
package ru.cynetro.petrovich.cart.presentation.cart

import favorites.param.ChangeFavoritesStateParam

internal suspend fun CartViewModel.removeFromFavorite(changeFavoritesStateParam: ChangeFavoritesStateParam) {
    favoriteRemovedEvent.postValue(changeFavoritesProductsStateUseCase.execute(changeFavoritesStateParam))
}
