package checkoutoverview

import checkout.params.PromocodeState

/**
 * Promo code actions together with read and write access to the comment.
 */
interface CheckoutOverviewCallbacks {
    fun onClear()
    fun onApply()
    fun getComment(): String
    fun onCommentChanged(comment: String)
    fun getPromoCodeState(): PromocodeState
}
