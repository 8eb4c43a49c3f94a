/*
 * Bundles the four result lists of a suggestion search: taps, text suggestions, categories and
 * products. Products reuse SearchProduct, as SearchHistoryData does.
 */
package catalog.models

import ru.cynetro.petrovich.catalogcore.data.model.SearchCategory
import ru.cynetro.petrovich.catalogcore.data.model.SearchSuggestion
import ru.cynetro.petrovich.catalogcore.data.model.SearchTap

data class SuggestionsSearchData(
    val taps: List<SearchTap>,
    val suggestions: List<SearchSuggestion>,
    val categories: List<SearchCategory>,
    val products: List<SearchProduct>
)
