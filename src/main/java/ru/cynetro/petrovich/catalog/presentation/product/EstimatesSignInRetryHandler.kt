/*
 * Callback that sends the product screen's view model to its sign-in destination, passing along
 * the current product and category ids.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import kotlin.jvm.functions.Function0

class EstimatesSignInRetryHandler(private val fragment: ProductFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.apply {
            navigate(outDestinations.signInCommand(fragment.viewModel.productId, fragment.viewModel.categoryId))
        }
    }
}
