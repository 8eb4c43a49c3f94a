package favorites

import ru.cynetro.petrovich.fav.data.cache.CacheStatus
import ru.cynetro.petrovich.fav.data.cache.FavoritesCacheProvider

abstract class FavoritesCacheObserver {
    /**
     * Returns true when an event should be handled; subclasses usually compare it with timestamp.
     */
    abstract fun matches(event: CacheStatus): Boolean

    /**
     * Время последнего изменения, класса, который используется при валидации
     */
    var timestamp: Long = 0L

    abstract val cacheProvider: FavoritesCacheProvider
}
