/*
 * Holds one ProductDescriptionItemMapper as a read-only property and adds no behavior.
 */
package app.product.mapping

class ProductDescriptionHolder(
    val productDescriptionItemMapper: ProductDescriptionItemMapper
)
