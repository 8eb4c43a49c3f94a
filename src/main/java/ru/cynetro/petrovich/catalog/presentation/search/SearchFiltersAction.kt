/*
 * Turns a filters chip click into a no-argument function that calls the fragment's openFilters.
 */
package ru.cynetro.petrovich.catalog.presentation.search

/** Filters chip — calls [CatalogSearchFragment.openFilters]. */
internal class SearchFiltersAction(private val fragment: CatalogSearchFragment) : () -> Unit {
    override fun invoke() {
        fragment.openFilters()
    }
}
