package checkoutoverview

import checkout.params.PromocodeState

/**
 * Promo code actions together with read and write access to the code typed and its state.
 */
interface CheckoutOverviewCallbacks {
    fun onCancelClick()
    fun activatePromocode()
    var promocode: String
    fun onCommentChanged(promocode: String)
    var promocodeStatus: PromocodeState
}
