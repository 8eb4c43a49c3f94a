/*
 * Groups a titled marketing block, identified by its id, with the products it shows.
 */
package catalog.models

import ru.cynetro.petrovich.catalogcore.data.model.MarketingEntitiesDataId
import ru.cynetro.petrovich.catalogcore.data.model.Product

data class MarketingEntitiesData(
    val id: MarketingEntitiesDataId,
    val title: String,
    val products: List<Product>
)
