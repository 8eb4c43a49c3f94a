/*
 * Selects whether the search screen shows suggestions or results.
 */
package ru.cynetro.petrovich.catalog.presentation.search

enum class SearchScreenMode {
    SUGGESTIONS, SEARCH
}
