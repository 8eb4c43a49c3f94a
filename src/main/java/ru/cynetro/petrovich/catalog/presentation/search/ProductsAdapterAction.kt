/*
 * A no-argument callback that calls retry on the given products adapter.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import ru.cynetro.petrovich.catalogcore.presentation.ProductsAdapter

class ProductsAdapterAction(
    private val adapter: ProductsAdapter
) : Function0<Unit> {
    override fun invoke(): Unit {
        adapter.retry()
    }
}
