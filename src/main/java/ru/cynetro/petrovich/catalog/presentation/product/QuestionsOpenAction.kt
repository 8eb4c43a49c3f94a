/*
 * Navigates to the questions destination supplied by the view model's outDestinations.
 */
package ru.cynetro.petrovich.catalog.presentation.product

private class QuestionsOpenAction(private val fragment: ProductFragment) : () -> Unit {
    override fun invoke() = with(fragment.viewModel) { navigate(outDestinations.toQuestions()) }
}
