/*
 * Immutable payment option with display text, delivery and window-service flags and a VAT value.
 */
package checkout.items

data class CheckoutPaymentType(
    val id: Int,
    val alias: String,
    val title: String,
    val description: String,
    val isDescriptionForWindowServiceOnly: Boolean,
    val notice: String,
    val isOnlyDelivery: Boolean,
    val isWindowService: Boolean,
    val vat: Double
) {
    /**
     * Returns a new instance with only the description replaced; the receiver stays unchanged.
     */
    fun copyWithDescription(description: String) = copy(description = description)
}
