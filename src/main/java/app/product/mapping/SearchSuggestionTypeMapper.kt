/*
 * Declares an empty class, injected into SearchSuggestionMapper as a dependency.
 */
package app.product.mapping

class SearchSuggestionTypeMapper
