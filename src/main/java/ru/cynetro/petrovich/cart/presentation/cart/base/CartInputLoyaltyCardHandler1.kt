/*
 * Connects the loyalty-card input callbacks to BaseCartViewModel. The handler keeps no state of
 * its own: the callbacks read or write the view model's loyaltyInputState, loyaltyCardNumber and
 * loyaltyCardState, so the view model owns every value the input shows.
 */
package ru.cynetro.petrovich.cart.presentation.cart.base

import app.cart.loyalty.LoyaltyCardCallbacks
import ui.pinstate.EditPinState
import ru.cynetro.petrovich.cart.data.models.cart.loyalty.CartCardLoyaltyState

internal class CartInputLoyaltyCardHandler(private val viewModel: BaseCartViewModel) : LoyaltyCardCallbacks {
    override fun getCardInfo(): EditPinState = viewModel.loyaltyInputState

    /** The input's forward button: the typed card is looked up and added to the cart. */
    override fun showEmptyState(): Unit = viewModel.run {
        // Loading is set before addLoyaltyCard runs, so the input is out of the Edit state during
        // the lookup.
        loyaltyInputState = EditPinState.Loading
        addLoyaltyCard()
    }

    /**
     * Removes the card: the card and input states go back to INIT and Edit, any selection job is
     * cancelled, the number and bonuses are cleared, and only then notifyCartChanged is called.
     */
    override fun hideEmptyState() = viewModel.run {
        loyaltyCardState = CartCardLoyaltyState.INIT
        loyaltyInputState = EditPinState.Edit
        selectionJob?.cancel()
        loyaltyCardNumber = ""
        bonusesApplied = false
        notifyCartChanged()
    }

    override fun setCardNumber(number: String) = viewModel.run {
        // если была ошибка, откатываем состояние в исходное
        if (loyaltyInputState is EditPinState.Error) {
            loyaltyInputState = EditPinState.Edit
        }
        loyaltyCardNumber = number
    }

    override fun getCardNumber(): String = viewModel.loyaltyCardNumber

    override fun refresh() = viewModel.run {
        navigate(cartEventSource.getDocumentDeeplink())
    }
}
