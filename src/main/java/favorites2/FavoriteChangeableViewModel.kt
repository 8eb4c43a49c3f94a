/*
 * Contract for a view-model whose favorite state can be read and changed. CacheStatus is exposed
 * both as LiveData and as a SharedFlow, and the intent methods take the user's actions.
 */
package favorites2

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.SharedFlow
import ru.cynetro.petrovich.fav.data.cache.CacheStatus
import ru.cynetro.petrovich.fav.data.cache.FavoritesCacheProvider

interface FavoriteChangeableViewModel {

    fun getFavoritesCacheProvider(): FavoritesCacheProvider

    fun isFavoriteChangeable(): Boolean

    // models

    fun getFavoriteCount(): Long

    fun getFavoriteStates(): LiveData<CacheStatus>

    val isFavorite2: LiveData<CacheStatus>

    val favoriteLocation: SharedFlow<CacheStatus>

    // intents

    fun onFavoriteClicked()

    fun removeFromFavorite()

    fun onFavoriteRefresh()

    fun updateFavorites()

}
