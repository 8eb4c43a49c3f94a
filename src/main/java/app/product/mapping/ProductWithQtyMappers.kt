/*
 * Bundles a search mapper and a price mapper into one holder object.
 */
package app.product.mapping

class ProductWithQtyMappers(
    val productWithQtyMapper: ProductSearchMapper,
    val productPriceMapper: ProductPriceMapper
)
