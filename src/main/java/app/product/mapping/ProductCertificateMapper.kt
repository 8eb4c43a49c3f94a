package app.product.mapping

/**
 * Holds a ProductCertificateFileMapper as its only dependency; declares no methods.
 */
class ProductCertificateMapper(
    private val productCertificateFileMapper: ProductCertificateFileMapper
)
