/*
 * Holds a ProductMapper as a public property and declares no mapping methods of its own.
 */
package app.product.mapping

class ProductSearchMapper(
    val productMapper: ProductMapper
)
