/*
 * Drives a club card PIN confirmation screen: it loads the required PIN length, checks a typed PIN
 * once it reaches that length, requests a new code and runs a countdown. Use case results go out
 * through single-shot events, and the countdown writes mm:ss text to its own event. The length has
 * to be loaded before typed PINs can be checked.
 */
package ru.cynetro.petrovich.loyalty.presentation.pincode

import android.text.format.DateUtils
import androidx.lifecycle.viewModelScope
import app.viewholder.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import validation3.NoParams
import util.result.Result2
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonnetwork.managers.TimestampHelper
import ru.cynetro.petrovich.loyalty.domain.CheckPincodeUseCase
import ru.cynetro.petrovich.loyalty.domain.SendPincodeUseCase
import app.usecases2.PinCodeLengthUseCase

class ClubCardPincodeViewModel(
    private val sendPincodeUseCase: SendPincodeUseCase,
    private val checkPincodeUseCase: CheckPincodeUseCase,
    private val getCardConfirmSmsCodeLengthUseCase: PinCodeLengthUseCase,
    private val timestampHelper: TimestampHelper,
) : BaseViewModel() {

    var pincode: String = ""

    private var timerJob: Job? = null
    private val timerText = SingleLiveEvent<String?>()
    val timerTextLiveData: SingleLiveEvent<String?> = timerText

    private val resendCodeEvent = SingleLiveEvent<Result2<Unit>>()
    val resendCodeEventLiveData = resendCodeEvent

    private val closeScreenEvent = SingleLiveEvent<Result2<Unit>>()
    val closeScreenEventLiveData = closeScreenEvent

    private val timerSecondsEvent = SingleLiveEvent<Result2<Int>>()
    val timerSecondsEventLiveData = timerSecondsEvent

    /**
     * Stays 0 until the length request returns, and only then can a typed PIN of that length start
     * the check.
     */
    private var pincodeLength = 0

    // The screen calls these from its views: each result goes to the event the screen reads it from;
    // the PIN is checked once it has its full length
    fun checkPincode(pincode: String) {
        this.pincode = pincode
        if (pincode.length == pincodeLength) launchLoadData(resendCodeEvent, true) { checkPincodeUseCase.execute(pincode) }
    }

    fun getCardConfirmPinCodeLength() = launchLoadData(timerSecondsEvent, false) {
        // The length is stored here, and the same value is also posted to timerSecondsEvent.
        getCardConfirmSmsCodeLengthUseCase.execute(NoParams).also { pincodeLength = it }
    }

    fun sendPincode() = launchLoadData(closeScreenEvent, true) { sendPincodeUseCase.execute(NoParams) }

    fun startTimerUntil(secondsUntilMs: Long?) {
        if (secondsUntilMs == null) {
            startTimer(60)
        } else {
            // The value is treated as a seconds timestamp: 1000 with a current time of 955 gives
            // 45. Zero or a negative result falls back to 60.
            val seconds = (secondsUntilMs - timestampHelper.currentTimeSeconds()).toInt()
                .takeIf { it > 0 } ?: 60
            startTimer(seconds)
        }
    }

    fun startTimer(seconds: Int) {
        // Cancelling first leaves only one loop writing timerText after a restart.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            var time = seconds
            // Counts down through 0 inclusive, so 75 shows "01:15" down to "00:00", one step per
            // second.
            while (time > -1) {
                timerText.value = "%02d:%02d".format(time / 60, time % 60)
                delay(DateUtils.SECOND_IN_MILLIS)
                time--
            }
            // Null marks the end of the countdown, one second after "00:00".
            timerText.value = null
        }
    }
}
