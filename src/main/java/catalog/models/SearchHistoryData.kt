/*
 * Bundles past and popular search strings with the categories and products shown alongside them.
 */
package catalog.models

import ru.cynetro.petrovich.catalogcore.data.model.SearchCategory

data class SearchHistoryData(
    val history: List<String>,
    val popular: List<String>,
    val categories: List<SearchCategory>,
    val products: List<SearchProduct>
)
