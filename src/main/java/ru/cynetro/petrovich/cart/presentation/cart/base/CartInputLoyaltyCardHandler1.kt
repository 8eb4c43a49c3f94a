package ru.cynetro.petrovich.cart.presentation.cart.base

import app.cart.loyalty.LoyaltyCardCallbacks
import ui.pinstate.EditPinState
import ui.pinstate.PinState
import ru.cynetro.petrovich.cart.data.models.cart.loyalty.CartCardLoyaltyState

internal class CartInputLoyaltyCardHandler(private val viewModel: BaseCartViewModel) : LoyaltyCardCallbacks {
    override val cardInfo: EditPinState
        get() = viewModel.loyaltyInputState

    override fun addLoyaltyCard(): Unit = viewModel.run {
        // A number equal to the cart's current card sends no request: the card is shown again and
        // the PIN step restarts at PinGetPin.
        if (screenModel.loyaltyCard.number == loyaltyCardNumber) {
            updateCardInput(cardInputVisible = true)
            loyaltyCardState = CartCardLoyaltyState.CARD
            loyaltyClubState = PinState.PinGetPin
            notifyCartChanged()
        } else {
            // Otherwise the load is kept in selectionJob, so hideEmptyState can cancel it while
            // the input shows loading.
            loyaltyInputState = EditPinState.EditPinLoading
            selectionJob = launchLoadData(resendPinRequests, true, loadData = addLoyaltyCard(this@CartInputLoyaltyCardHandler))
        }
    }

    override fun hideEmptyState() = viewModel.run {
        loyaltyCardState = CartCardLoyaltyState.INIT
        loyaltyInputState = EditPinState.EditPinEdit
        selectionJob?.cancel()
        loyaltyCardNumber = ""
        updateCardInput()
        bonusesApplied = false
        bonusesConfirmed = false
        notifyCartChanged()
    }

    override fun setCardNumber(number: String) = viewModel.run {
        // если была ошибка, откатываем состояние в исходное
        if (loyaltyInputState is EditPinState.EditPinError) {
            loyaltyInputState = EditPinState.EditPinEdit
        }
        loyaltyCardNumber = number
    }

    override val cardNumber: String
        get() = viewModel.loyaltyCardNumber

    override fun refresh() = viewModel.run {
        navigate(cartEventSource.navigationEvent())
    }
}
