/*
 * Pairs a field name with a warning message about it.
 */
package app.loyalty.cart

data class LoyaltyWarning(
    val field: String,
    val message: String
)
