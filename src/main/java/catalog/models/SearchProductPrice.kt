/*
 * Holds a search product's gold and retail prices as doubles.
 */
package catalog.models

data class SearchProductPrice(
    val gold: Double,
    val retail: Double
)
