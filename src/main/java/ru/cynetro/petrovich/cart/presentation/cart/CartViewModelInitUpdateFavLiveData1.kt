/*
 * Posts each favorites cache update to favoritesLiveData. It never completes normally, so it needs
 * its own coroutine.
 */
package ru.cynetro.petrovich.cart.presentation.cart

internal suspend fun CartViewModel.initUpdateFavLiveData(): Nothing = favoritesCacheProvider.updatesFlow.collect {
    favoritesLiveData.postValue(it)
}
