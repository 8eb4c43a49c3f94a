/*
 * Callback taking a Product and an Int; its empty body ignores both arguments.
 */
package ru.cynetro.petrovich.catalogcore.presentation

import ru.cynetro.petrovich.catalogcore.data.model.Product

internal object ProductsAdapterOnProductClick1 : (Product, Int) -> Unit {

    override fun invoke(
        p1: Product,
        p2: Int
    ) {

    }
}
