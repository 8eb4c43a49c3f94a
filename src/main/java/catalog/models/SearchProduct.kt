/*
 * Holds a product's code, title, non-null image and both prices for search results.
 */
package catalog.models

data class SearchProduct(
    val code: Long,
    val title: String,
    val image: String,
    val price: SearchProductPrice
)
