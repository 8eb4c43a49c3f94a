/*
 * Holds one ProductDeliveryTypeMapper as a read-only property and adds no behavior.
 */
package app.product.mapping

class ProductDeliveryMapper(
    val productDeliveryTypeMapper: ProductDeliveryTypeMapper
)
