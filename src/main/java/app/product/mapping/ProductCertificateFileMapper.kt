package app.product.mapping

/**
 * The certificate file mapper ProductCertificateMapper holds; the files are mapped inline by
 * ProductDetailsMapper2.
 */
class ProductCertificateFileMapper
