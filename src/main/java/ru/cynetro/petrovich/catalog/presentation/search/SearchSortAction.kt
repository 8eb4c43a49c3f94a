/*
 * Turns a sort chip click into a no-argument function that calls the fragment's openSort.
 */
package ru.cynetro.petrovich.catalog.presentation.search

/** Sort chip — calls [CatalogSearchFragment.openSort]. */
internal class SearchSortAction(private val fragment: CatalogSearchFragment) : () -> Unit {
    override fun invoke() {
        fragment.openSort()
    }
}
