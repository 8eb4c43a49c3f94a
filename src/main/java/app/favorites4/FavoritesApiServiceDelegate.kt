/*
 * Implements FavoritesApi by forwarding its calls to apiService through Kotlin class delegation.
 */
package app.favorites4

import favorites.api.FavoritesApi
import ru.cynetro.petrovich.fav.data.remote.mock.FavoritesMockApiService

class FavoritesApiServiceDelegate(
    private val apiService: FavoritesApi,
    mockApiService: FavoritesMockApiService
) : FavoritesApi by apiService
