/*
 * Sends a loyalty card PIN and checks what the user types. The time the next request is allowed is
 * stored through LoyaltyRepository, and secondsLeft reads it back, so reopening the screen within
 * the wait shows the input without a new request. A once-a-second countdown runs until that time,
 * then offers to send again. A correct PIN returns the user and closes the screen.
 */
package ru.cynetro.petrovich.ui.profile.cardpincode

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.cynetro.petrovich.data.repository.LoyaltyRepository
import ru.cynetro.petrovich.ui.base.BasePresenter
import rx.Observable

/**
 * Asks the server to send the card's PIN (at most once a minute: the end of the wait is kept in
 * the preferences) and checks the PIN typed in; a right PIN gives back the user with the card.
 */
class LoyaltyCardPinPresenter @Inject constructor(
    private val loyaltyRepository: LoyaltyRepository
) : BasePresenter<LoyaltyCardPinView>() {

    fun onViewCreated() {
        // For example, reopening the screen 20 s after a request finds 40 s left and skips sending
        // a new PIN.
        if (secondsLeft() > 0) {
            showPinInput()
        } else {
            requestPin()
        }
    }

    fun onRetrySendClicked() {
        requestPin()
    }

    fun onPinEntered(pin: String) {
        view?.showLoading()
        // A correct PIN returns the updated user before closing. A wrong one clears the typed PIN,
        // so the next try starts empty.
        subscribe(loyaltyRepository.checkCardPinCode(pin), { user ->
            view?.returnUser(user)
            view?.closeScreen()
        }, {
            view?.showContent()
            view?.clearPin()
            view?.showErrorMessage(errorMessage(it))
        })
    }

    fun onBackPressed() {
        view?.closeScreen()
    }

    private fun requestPin() {
        view?.showLoading()
        subscribe(loyaltyRepository.requestCardPinCode(), {
            // The wait is stored only after the server has sent the PIN, as now plus 60 000 ms, so
            // a failed request never blocks a retry.
            loyaltyRepository.savePinRequestTimerEndTime(System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(RETRY_SECONDS))
            showPinInput()
        }, {
            view?.showContent()
            view?.showErrorMessage(errorMessage(it))
            view?.showRetrySend()
        })
    }

    private fun showPinInput() {
        view?.showContent()
        view?.showPinInput()
        view?.tapPinField()
        // The first value is shown at once, because the interval's first tick comes a second
        // later.
        view?.showRetryCountdown(secondsLeft())
        // takeUntil lets through the first value at or below zero and then ends, so the last tick
        // switches the view to the retry button.
        subscribe(Observable.interval(1, TimeUnit.SECONDS).map { secondsLeft() }.takeUntil { it <= 0 }, { left ->
            if (left > 0) view?.showRetryCountdown(left) else view?.showRetrySend()
        }, {})
    }

    /**
     * The stored end time minus now, in whole seconds; toSeconds drops the fraction (59 900 ms
     * gives 59) and a time already past gives 0.
     */
    private fun secondsLeft(): Int =
        TimeUnit.MILLISECONDS.toSeconds(loyaltyRepository.getPinRequestTimerEndTime() - System.currentTimeMillis()).toInt().coerceAtLeast(0)

    private companion object {
        // Seconds between allowed PIN requests.
        const val RETRY_SECONDS = 60L
    }
}
