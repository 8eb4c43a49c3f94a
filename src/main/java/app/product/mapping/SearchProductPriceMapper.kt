/*
 * Declares an empty class; SearchProductMapper receives one as a dependency.
 */
package app.product.mapping

class SearchProductPriceMapper
