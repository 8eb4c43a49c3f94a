/*
 * Groups lifting services with other services; freeLifting is a mutable var that defaults to null.
 */
package checkout.items

data class CheckoutServiceList(
    val lifting: CheckoutService?,
    var freeLifting: CheckoutService? = null,
    val services: List<CheckoutService>
)
