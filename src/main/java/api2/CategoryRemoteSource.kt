package api2

import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.commoncore.data.model.Promo

/**
 * The catalog dashboard's top promos and top-level categories.
 */
interface CategoryRemoteSource {
    suspend fun getTopLevelPromos(storefront: Boolean?): List<Promo>

    suspend fun getGetTopLevelCategories(): List<ShortCategory>
}
