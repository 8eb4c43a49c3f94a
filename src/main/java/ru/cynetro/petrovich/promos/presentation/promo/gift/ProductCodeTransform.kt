/*
 * Turns a product into the string form of its code, for joining lists.
 */
package ru.cynetro.petrovich.promos.presentation.promo.gift

import ru.cynetro.petrovich.catalogcore.data.model.Product

internal object ProductCodeTransform : (Product) -> String {
    override fun invoke(product: Product): String = product.code.toString()
}
