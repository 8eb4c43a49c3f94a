/*
 * Returns the adapter's currentList each time it is invoked, reflecting the latest submitted
 * products.
 */
package ru.cynetro.petrovich.catalogcore.presentation

import ru.cynetro.petrovich.catalogcore.data.model.Product

internal class ProductsListAdapter1(private val adapter: ProductsListAdapter) : () -> List<Product> {

    override fun invoke(): List<Product> {
        return adapter.currentList
    }
}
