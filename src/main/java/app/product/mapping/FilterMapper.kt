/*
 * Declares a memberless class that ProductFastLinkMapper receives through its constructor.
 */
package app.product.mapping

class FilterMapper
