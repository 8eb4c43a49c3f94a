/*
 * Callback with no arguments that calls the fragment's openFilters.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

class OpenFiltersAction(private val fragment: CatalogFragment) : () -> Unit {
    override fun invoke() {
        fragment.openFilters()
    }
}
