/*
 * Exposes the fragment's view model as the TormeLinHost, looked up on each call.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import app.tormelin.TormeLinHost

class TormeLinHostProvider(
    private val fragment: ProductFragment,
) : Function0<TormeLinHost?> {
    override fun invoke(): TormeLinHost? = fragment.viewModel
}
