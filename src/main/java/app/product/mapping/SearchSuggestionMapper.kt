/*
 * Holds a SearchSuggestionTypeMapper as its only dependency; declares no methods.
 */
package app.product.mapping

class SearchSuggestionMapper(
    private val searchSuggestionTypeMapper: SearchSuggestionTypeMapper
)
