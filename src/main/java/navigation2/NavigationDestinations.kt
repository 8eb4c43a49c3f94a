/*
 * Exposes cache status as a Flow and a dismiss action.
 */
package navigation2

import kotlinx.coroutines.flow.Flow
import ru.cynetro.petrovich.fav.data.cache.CacheStatus

interface NavigationDestinations {
    fun getDestination(): Flow<CacheStatus>

    fun dismiss()
}
