package app.cart.mapping2

/**
 * Combines the product, kit and totals mappers as private dependencies.
 */
class SmallCartMapper(
    private val smallCartProductMapper: SmallCartProductMapper,
    private val kitMapper: SmallCartAlnoBexMapper,
    private val cartTotalsMapper: CartTotalsMapper
) {
}
