package favorites

import ru.cynetro.petrovich.fav.data.cache.CacheStatus

/**
 * Наблюдатель кэша при удалении/добавлении избранного в любом фрагменте
 */
abstract class FavoritesCacheChangeObserver: FavoritesCacheObserver() {
    override fun matches(event: CacheStatus): Boolean {
        // Matches only successful events newer than a set timestamp; zero means unset, so nothing
        // matches.
        return timestamp < event.timestamp
            && timestamp != 0L
            && event is CacheStatus.Success
    }
}
