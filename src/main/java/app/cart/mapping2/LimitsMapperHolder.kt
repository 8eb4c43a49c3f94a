/*
 * Wraps a ProductsMapperHolder in a property named limitsMapper and has no logic.
 */
package app.cart.mapping2

class LimitsMapperHolder(
    val limitsMapper: ProductsMapperHolder
)
