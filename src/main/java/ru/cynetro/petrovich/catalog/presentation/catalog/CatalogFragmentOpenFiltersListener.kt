/*
 * Opens filters through the fragment's view model, passing sourceId and label taken from
 * fixedFiltersArgs.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

private class CatalogFragmentOpenFiltersListener(
    private val fragment: CatalogFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.openFilters(fragment.fixedFiltersArgs().sourceId, fragment.fixedFiltersArgs().label)
    }
}
