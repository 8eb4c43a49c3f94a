package ru.cynetro.petrovich.ui.profile.cardedit

import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.loyalty.LoyaltyState
import ru.cynetro.petrovich.data.model.user.User
import ru.cynetro.petrovich.data.repository.LoyaltyRepository
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent
import ru.cynetro.petrovich.ui.base.BasePresenter

/**
 * The club card of the profile: a user without a card adds one by its number (a card that asks
 * for approval then asks for its PIN), a user with one changes or deletes it. A UB member adds no
 * club card. Each change hands the updated user back to the profile.
 */
class CardEditPresenter @Inject constructor(
    private val loyaltyRepository: LoyaltyRepository,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<CardEditView>() {

    private var user: User? = null

    fun setUser(user: User) {
        this.user = user
        val card = user.card
        if (card != null) {
            view?.setToolbarTitle(R.string.profile_loyalty_edit_card_number)
            view?.setCardNumber(card.number)
            view?.hideAddButton()
            view?.showEditBlock()
            view?.hideFooter()
        } else {
            view?.setToolbarTitle(R.string.profile_loyalty_add_card)
            view?.showAddButton()
            view?.hideEditBlock()
            view?.showFooter()
        }
        view?.enableHintAnimation()
        if (user.cardSupportPhone.isNullOrEmpty()) {
            view?.hidePhoneBlock()
        } else {
            view?.showPhoneNumber(user.cardSupportPhone)
            view?.showPhoneBlock()
        }
    }

    /** While typing (clearOnly) an error is only taken away; on leaving the field it is shown. */
    fun validateCardNumber(cardNumber: String, clearOnly: Boolean): Boolean {
        val valid = cardNumber.isNotBlank()
        if (valid || clearOnly) view?.clearCardNumberError() else view?.showCardNumberError(R.string.error_empty_field)
        return valid
    }

    fun onAddCardClicked() {
        if (user?.loyalty?.state == LoyaltyState.UB) {
            view?.showUbCardAddError()
            return
        }
        view?.hideAddButton()
        view?.showEditBlock()
    }

    /** The same number closes the screen; another one is sent, and the user it gives is handed back. */
    fun saveCardNumber(currentNumber: String, cardNumber: String) {
        if (!validateCardNumber(cardNumber, false)) return
        if (cardNumber == currentNumber) {
            view?.closeScreen()
            return
        }
        view?.showProgress()
        subscribe(loyaltyRepository.addLoyaltyCard(cardNumber), { updated ->
            view?.hideProgress()
            user = updated
            view?.finishWithUser(updated)
            val card = updated.card
            when {
                card == null -> view?.showNoRegistrationDialog()
                card.isAllowApprove -> view?.openPinScreen()
                else -> {
                    view?.hideEditBlock()
                    view?.showSuccessPage()
                }
            }
        }, {
            view?.hideProgress()
            view?.showMessage(errorMessage(it))
        })
    }

    fun onDeleteCardClicked() {
        view?.showDeleteCardDialog()
    }

    fun deleteCard() {
        view?.showProgress()
        subscribe(loyaltyRepository.deleteLoyaltyCard(), { updated ->
            view?.hideProgress()
            view?.finishWithUser(updated)
            view?.closeScreen()
        }, {
            view?.hideProgress()
            view?.showMessage(errorMessage(it))
        })
    }

    /** The card's PIN confirmed it: the user with the approved card goes back to the profile. */
    fun onUserUpdated(user: User) {
        this.user = user
        view?.finishWithUser(user)
        view?.closeScreen()
    }

    fun onKdpClicked() {
        view?.openKdpPage()
    }

    fun onBackClicked() {
        view?.navigateBack()
    }

    fun trackEvent(event: BaseAnalyticsEvent) {
        analyticsManager.trackEvent(event)
    }
}
