package app.product.mapping

/**
 * Holds the injected ProductMapper; this class declares no members of its own.
 */
internal class ProductSearchMapper(
    private val productMapper: ProductMapper
)
