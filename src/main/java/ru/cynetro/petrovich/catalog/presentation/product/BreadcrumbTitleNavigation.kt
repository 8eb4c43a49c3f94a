/*
 * On a tap on the breadcrumb title, navigates to the view model's openFavorites destination.
 */
package ru.cynetro.petrovich.catalog.presentation.product

internal class BreadcrumbTitleNavigation(private val fragment: ProductFragment): () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel
        vm.navigate(vm.outDestinations.openFavorites())
    }
}
