/*
 * A no-argument callback that opens sorting on the search fragment.
 */
package ru.cynetro.petrovich.catalog.presentation.search

class OpenSortAction(
    private val fragment: CatalogSearchFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.openSort()
    }
}
