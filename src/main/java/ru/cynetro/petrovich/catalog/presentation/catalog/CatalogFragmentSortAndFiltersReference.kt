/*
 * Forwards each call to the fragment's sortAndFiltersChanged, with no arguments and no result.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

private class CatalogFragmentSortAndFiltersReference(
    private val fragment: CatalogFragment
) : () -> Unit {
    override fun invoke() {
        fragment.sortAndFiltersChanged()
    }
}
