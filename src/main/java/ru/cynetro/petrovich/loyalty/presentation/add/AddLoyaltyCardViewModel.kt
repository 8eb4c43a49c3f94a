/*
 * Drives adding a loyalty card by number and confirming it with an SMS pin code. `init` loads the
 * expected pin length. `onSendPincodeClicked` saves the typed number when it differs from the last
 * saved one, then requests a code. `checkPincode` submits the code once its length matches, and
 * `startTimer` shows a resend countdown. Each action runs through `launchLoadData` with the stream
 * that receives its result. The shared state is `cardNumber`, `pincode` and `savedCardNumber`.
 */
package ru.cynetro.petrovich.loyalty.presentation.add

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import navigation.InDestinations
import app.usecases2.LoyaltyLookupUseCase
import app.usecases2.PinCodeLengthUseCase
import app.viewholder.SingleLiveEvent
import app.viewholder.sendUnit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonnetwork.managers.TimestampHelper
import ru.cynetro.petrovich.loyalty.domain.CheckPincodeUseCase
import ru.cynetro.petrovich.loyalty.domain.SendPincodeUseCase
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.profile.FbAmProfileBonusCardPinConfirmedEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.profile.FbAmProfileBonusEditChangeEvent
import util.result.Result2
import validation3.NoParams

class AddLoyaltyCardViewModel(
    private val timestampHelper: TimestampHelper,
    inDestinations: InDestinations,
    private val sendPincodeUseCase: SendPincodeUseCase,
    private val checkPincodeUseCase: CheckPincodeUseCase,
    private val addLoyaltyCardUseCase: LoyaltyLookupUseCase,
    private val getCardConfirmSmsCodeLengthUseCase: PinCodeLengthUseCase,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    var cardNumber: String = ""
    var pincode: String = ""
    private var timerJob: Job? = null

    /**
     * Holds the number the server returned on the last save, and is null before any save.
     * Comparing it with `cardNumber` decides whether a code request must save first.
     */
    var savedCardNumber: String? = null
    /**
     * Stays 4 until `init`'s load replaces it, so a code checked before then is matched against 4.
     */
    private var pincodeLength = 4

    private val mutableTimerText = SingleLiveEvent<String?>()
    val timerText: LiveData<String?> = mutableTimerText

    private val mutableSaveSuccess = SingleLiveEvent<Result2<Unit>>()
    val saveSuccess: LiveData<Result2<Unit>> = mutableSaveSuccess

    private val mutableSendPincode = SingleLiveEvent<Result2<Unit>>()
    val sendPincode: LiveData<Result2<Unit>> = mutableSendPincode

    private val mutableCardAdded = SingleLiveEvent<Result2<Unit>>()
    val cardAdded: LiveData<Result2<Unit>> = mutableCardAdded

    private val mutableClearVisible = SingleLiveEvent<Boolean>()
    val clearVisible: LiveData<Boolean> = mutableClearVisible

    val errorMessage = SingleLiveEvent<Any>()

    val mutableCardChanged = MutableLiveData<Boolean>()
    val cardChanged: LiveData<Boolean> = mutableCardChanged

    private val mutableCloseDialog = SingleLiveEvent<Unit>()
    val closeDialog: LiveData<Unit> = mutableCloseDialog

    private val mutableErrorRes = SingleLiveEvent<Result2<Int>>()
    val errorRes: LiveData<Result2<Int>> = mutableErrorRes

    val mutableSavedCardMatches = SingleLiveEvent<Boolean>()
    val savedCardMatches: LiveData<Boolean> = mutableSavedCardMatches

    private suspend fun loadCardConfirmSmsCodeLength() =
        getCardConfirmSmsCodeLengthUseCase.execute(NoParams)

    private suspend fun saveCard() {
        // A null lookup result or a missing card leaves `savedCardNumber` null, which makes the
        // match false and the changed flag true.
        val savedCard = addLoyaltyCardUseCase.execute(cardNumber)?.card
        savedCardNumber = savedCard?.number
        mutableCloseDialog.sendUnit()
        // For example, typing "1234567" with the server returning "1234567" gives matches true and
        // changed false.
        mutableSavedCardMatches.value = cardNumber == savedCardNumber
        mutableCardChanged.value = !(cardNumber == savedCardNumber)
        analyticsManager.trackEvent(FbAmProfileBonusEditChangeEvent())
    }

    // The PIN's length for its field
    fun init() = launchLoadData(mutableErrorRes, false) { loadCardConfirmSmsCodeLength().also { pincodeLength = it } }

    // The typed number becomes the user's card
    fun onSaveClicked() = launchLoadData(mutableCardAdded, true) {
        saveCard()
    }

    // The code goes to the server once it has the PIN's length
    fun checkPincode(pincode: String) {
        this.pincode = pincode
        // Only an exact length triggers the request. With length 4, "123" is just stored, while
        // "1234" is sent; a longer code is never sent.
        if (pincode.length == pincodeLength) launchLoadData(mutableSaveSuccess, true) { checkPincode() }
    }

    private suspend fun checkPincode() {
        checkPincodeUseCase.execute(pincode)
        analyticsManager.trackEvent(FbAmProfileBonusCardPinConfirmedEvent())
        mutableCloseDialog.sendUnit()
    }

    // Counts down once per second as mm:ss, then clears the text
    private suspend fun runTimer(initTime: Int) {
        // The range includes 0, so a start of 60 posts 61 values from "01:00" down to "00:00"
        // before the null that hides the text.
        for (i in initTime downTo 0) {
            // Minutes and seconds come from integer division and remainder, so 75 formats as
            // "01:15".
            mutableTimerText.postValue("%02d:%02d".format(i / 60, i % 60))
            delay(1000)
        }
        mutableTimerText.postValue(null)
    }

    /**
     * `expires` is read as an absolute time in seconds on the same clock as `timestampHelper`. The
     * previous countdown is cancelled before a new one starts, so only one runs at a time.
     */
    fun startTimer(expires: Long?) {
        var initValue = 60
        if (expires == null) {
            timerJob?.cancel()
            timerJob = viewModelScope.launch {
                runTimer(initValue)
            }
        } else {
            val currentTimeSeconds = timestampHelper.currentTimeSeconds()
            val diffSeconds = expires - currentTimeSeconds
            // A deadline now or in the past keeps the 60-second default. For example, expires =
            // now + 45 starts at 45.
            diffSeconds.toInt().takeIf { it > 0 }?.let { initValue = it }
            timerJob?.cancel()
            timerJob = viewModelScope.launch {
                runTimer(initValue)
            }
        }

    }

    fun onSendPincodeClicked() {
        // Fewer than 7 characters sends nothing; the clear control is shown only when something
        // non-blank has been typed.
        if (cardNumber.length < 7) {
            mutableClearVisible.value = cardNumber.isNotBlank()
        } else {
            val isCardNumberInDB = cardNumber == savedCardNumber
            if (isCardNumberInDB) {
                launchLoadData(mutableSendPincode, showLoading = true) {
                    sendPincodeUseCase.execute(NoParams)
                }
            } else {
                // A changed number is saved before the pincode is requested
                launchLoadData(mutableSendPincode, showLoading = true) {
                    // `saveCard` also closes the dialog and emits the match and changed flags
                    // before the code is requested.
                    saveCard()
                    sendPincodeUseCase.execute(NoParams)
                }
            }
        }
    }

}
