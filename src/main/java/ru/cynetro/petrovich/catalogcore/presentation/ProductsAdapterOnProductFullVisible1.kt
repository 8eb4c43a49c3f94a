/*
 * ProductItem callback with an empty body; calls have no effect.
 */
package ru.cynetro.petrovich.catalogcore.presentation

import catalog.models.ProductItem

internal object ProductsAdapterOnProductFullVisible1 : (ProductItem) -> Unit {

    override fun invoke(it: ProductItem) {

    }
}
