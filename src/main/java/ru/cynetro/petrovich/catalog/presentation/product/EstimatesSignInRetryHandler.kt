package ru.cynetro.petrovich.catalog.presentation.product

import kotlin.jvm.functions.Function0

class EstimatesSignInRetryHandler(private val fragment: ProductFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.apply {
            // Sign-in goes through the profile tab.
            navigate(outDestinations.openProfile())
        }
    }
}
