package app.product.mapping

/**
 * Holds a ProductCardPresenterM2 as its only dependency; declares no methods.
 */
class ProductCertificateMapper(
    private val productCertificateFileMapper: ProductCardPresenterM2
)
