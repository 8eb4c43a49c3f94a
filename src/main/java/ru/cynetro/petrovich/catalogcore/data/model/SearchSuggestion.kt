/*
 * Pairs suggestion text with its kind: history, popular or unsupported.
 */
package ru.cynetro.petrovich.catalogcore.data.model

data class SearchSuggestion(
        val type: Type,
        val value: String
) {
    enum class Type { HISTORY, POPULAR, UNSUPPORTED }
}
