/*
 * Opens the reviews list by delegating to the fragment's openReviewsList.
 */
package ru.cynetro.petrovich.catalog.presentation.product

internal class OpenReviewsListAction(private val fragment: ProductFragment) : () -> Unit {
    override fun invoke() {
        fragment.openReviewsList()
    }
}
