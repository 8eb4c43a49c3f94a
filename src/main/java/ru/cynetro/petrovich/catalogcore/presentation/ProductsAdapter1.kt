/*
 * Returns the products in the adapter's snapshot, read fresh on every invocation.
 */
package ru.cynetro.petrovich.catalogcore.presentation

import ru.cynetro.petrovich.catalogcore.data.model.Product

internal class ProductsAdapter1(private val adapter: ProductsAdapter) : () -> List<Product> {

    override fun invoke(): List<Product> {
        return adapter.snapshot().items
    }
}
