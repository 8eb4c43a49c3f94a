package ru.cynetro.petrovich.ui.pinentry

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent
import ru.cynetro.petrovich.data.remote.PincodeType
import ru.cynetro.petrovich.data.remote.requestsparams.RequestPincodeParams
import ru.cynetro.petrovich.data.remoteconfig.PinCodeFirebaseConfig
import ru.cynetro.petrovich.data.repository.AuthRepository
import ru.cynetro.petrovich.data.repository.UserRepository
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.ui.base.BasePresenter
import rx.Observable
import rx.Subscription

/**
 * Asks the server to send the code (to the phone, or for a coupon purchase), counts down a minute to
 * the resend and hands the code typed in to the screen underneath; the screen's answer (a wrong code,
 * or a new phone) comes back through submitVerification and onPhoneChanged.
 */
class PinEntryPresenter @Inject constructor(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val pinCodeFirebaseConfig: PinCodeFirebaseConfig,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<PinEntryView>() {

    private var retryEndTime = 0L
    /** The running countdown to the resend; a new one replaces it. */
    private var countdown: Subscription? = null

    fun start() {
        view?.setPinLength(pinCodeFirebaseConfig.pinCodeLength)
    }

    fun trackScreen(event: ScreenEvent) = analyticsManager.trackEvent(event)

    fun loadState(phone: String?, pincodeType: PincodeType) = requestPin(phone, pincodeType)

    fun onResendClick(phone: String?, pincodeType: PincodeType) = requestPin(phone, pincodeType)

    fun onPinInput(pin: String) {
        view?.showProgress()
        view?.onPinEntered(pin)
    }

    /** A right code closes the entry; after a wrong one it takes a code again. */
    fun submitVerification(isPinValid: Boolean?, pincodeType: PincodeType) {
        view?.hideProgress()
        if (isPinValid == true) view?.finish() else showPinInput()
    }

    /** A new phone gets its own code; the same phone asked again (its code was refused) takes a code again. */
    fun onPhoneChanged(oldPhone: String?, newPhone: String?, pincodeType: PincodeType) {
        if (oldPhone != newPhone) {
            requestPin(newPhone, pincodeType)
        } else {
            view?.hideProgress()
            showPinInput()
        }
    }

    private fun requestPin(phone: String?, pincodeType: PincodeType) {
        view?.hideProgress()
        view?.showLoadingState()
        val request = if (pincodeType == PincodeType.BUY_COUPON) {
            userRepository.requestPincodeToBuyCoupon()
        } else {
            authRepository.requestPinCode(RequestPincodeParams(phone), pincodeType)
        }
        subscribe(request, {
            retryEndTime = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(RETRY_SECONDS)
            view?.startSmsRetriever()
            showPinInput()
        }, {
            view?.showRetrySend()
        })
    }

    private fun showPinInput() {
        view?.showPinInput()
        if (secondsLeft() <= 0) {
            view?.showRetrySend()
            return
        }
        view?.showRetryCountdown(secondsLeft())
        countdown?.unsubscribe()
        countdown = subscribe(Observable.interval(1, TimeUnit.SECONDS).map { secondsLeft() }.takeUntil { it <= 0 }, { left ->
            if (left > 0) view?.showRetryCountdown(left) else view?.showRetrySend()
        }, {})
    }

    private fun secondsLeft(): Int =
        TimeUnit.MILLISECONDS.toSeconds(retryEndTime - System.currentTimeMillis()).toInt().coerceAtLeast(0)

    private companion object {
        const val RETRY_SECONDS = 60L
    }
}
