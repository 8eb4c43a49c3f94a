/*
 * Declares loyalty card callbacks for reading card info and number, toggling the empty state, and
 * refreshing.
 */
package app.cart.loyalty

import ui.pinstate.EditPinState

interface LoyaltyCardCallbacks {
    fun getCardInfo(): EditPinState
    fun showEmptyState()
    fun hideEmptyState()
    fun setCardNumber(number: String)
    fun getCardNumber(): String
    fun refresh()
}
