/*
 * Holds one ProductDeliveryMapper as a read-only property and adds no behavior.
 */
package app.product.mapping

class ProductDeliveryHolder(
    val productDeliveryMapper: ProductDeliveryMapper
)
