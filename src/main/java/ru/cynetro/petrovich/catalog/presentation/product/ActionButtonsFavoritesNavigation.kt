/*
 * Navigates to the favorites screen through the view model's outgoing destinations.
 */
package ru.cynetro.petrovich.catalog.presentation.product

class ActionButtonsFavoritesNavigation(private val fragment: ProductFragment) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel().navigate(fragment.getViewModel().outDestinations.openFavorites())
    }
}
