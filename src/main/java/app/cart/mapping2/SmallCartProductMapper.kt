package app.cart.mapping2

/**
 * Groups the breadcrumb, image and unit mappers as private dependencies; it exposes no members of
 * its own.
 */
class SmallCartProductMapper(
    private val breadcrumbMapper: SmallCartProductBreadcrumbMapper,
    private val imageMapper: SmallCartProductImageMapper,
    private val unitMapper: SmallCartProductUnitMapper,
) {
}
