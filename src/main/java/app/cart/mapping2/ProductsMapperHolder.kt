/*
 * Exposes a ProductsMapper as a public property and does nothing more.
 */
package app.cart.mapping2

class ProductsMapperHolder(
    val productsMapper: ProductsMapper
)
