/*
 * Maps a product to the string form of its code, for use as a product-to-text function.
 */
package ru.cynetro.petrovich.catalog.presentation.recommendationgroups

import ru.cynetro.petrovich.catalogcore.data.model.Product

object AssocProductCodeSelector : (Product) -> String {
    override fun invoke(product: Product): String {
        return product.code.toString()
    }
}
