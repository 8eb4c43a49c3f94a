/*
 * Empty subclass of FavoritesCacheProvider that adds nothing to inherited behaviour.
 */
package app.favorites3

import ru.cynetro.petrovich.fav.data.cache.FavoritesCacheProvider

class FavoritesCacheDefault : FavoritesCacheProvider()
