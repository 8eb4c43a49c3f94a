/*
 * Immutable value describing one way to obtain an order, with display text and service flags.
 */
package checkout.items

data class CheckoutMethodOfObtaining(
    val title: String,
    val note: String,
    val description: String,
    val isDefault: Boolean,
    val isWindowService: Boolean,
    val isGatheringService: Boolean
)
