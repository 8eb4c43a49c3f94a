/*
 * Callback with no arguments that passes the fragment's categoryId, read at call time, to the view
 * model's goToDeleteEstimate.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

class BreadcrumbsHomeAction(private val fragment: CatalogFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.goToDeleteEstimate(fragment.categoryId)
    }
}
