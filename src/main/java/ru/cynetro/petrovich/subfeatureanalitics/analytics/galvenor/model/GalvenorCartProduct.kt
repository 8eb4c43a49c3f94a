/*
 * Pairs a product with its price and count, both held as strings.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model

data class GalvenorCartProduct(
    val product: GalvenorProduct,
    val price: String,
    val count: String
)
