/*
 * A no-argument callback that opens the filters on the search fragment.
 */
package ru.cynetro.petrovich.catalog.presentation.search

class OpenFiltersAction(
    private val fragment: CatalogSearchFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.openFilters()
    }
}
