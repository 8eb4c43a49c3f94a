/*
 * Turns a product into its code as text, for use as a mapping function.
 */
package ru.cynetro.petrovich.catalog.presentation.recommendationgroups

import ru.cynetro.petrovich.catalogcore.data.model.Product

object SimpleProductCodeMapper : (Product) -> String {

    override fun invoke(product: Product) = product.code.toString()
}
