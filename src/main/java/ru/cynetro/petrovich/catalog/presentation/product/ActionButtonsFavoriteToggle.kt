/*
 * Handles the favorite toggle by passing the new checked state to the fragment's
 * removeFromFavorites.
 */
package ru.cynetro.petrovich.catalog.presentation.product

class ActionButtonsFavoriteToggle(private val fragment: ProductFragment) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        fragment.getViewModel().requireProductDetails()
        fragment.removeFromFavorites(checked, fragment)
    }
}
