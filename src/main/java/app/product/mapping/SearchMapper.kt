/*
 * Holds a private category mapper and a public search product mapper.
 */
package app.product.mapping

class SearchMapper(
    private val searchCategoryMapper: SearchCategoryMapper,
    val searchProductMapper: SearchProductMapper,
)
