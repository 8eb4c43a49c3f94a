/*
 * Bundles four search mappers as read-only properties and adds no behavior.
 */
package app.product.mapping

class SearchMappers(
    val searchTapMapper: SearchTapMapper,
    val searchSuggestionMapper: SearchSuggestionMapper,
    val searchCategoryMapper: SearchCategoryMapper,
    val searchProductMapper: SearchProductMapper,
)
