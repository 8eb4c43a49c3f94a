/*
 * Callback that delegates to the fragment to open the full reviews list.
 */
package ru.cynetro.petrovich.catalog.presentation.product


class ReviewsListFunction(private val fragment: ProductFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.openReviewsList()
    }
}
