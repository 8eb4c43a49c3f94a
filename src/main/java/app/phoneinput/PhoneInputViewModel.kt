/*
 * Handles the phone input step: it parses the typed number, validates its national part, sends a
 * code to it and posts the mode and the phone as the result. The work runs inside launchLoadData
 * with resultLiveData as its target, and observers read the same event object through result.
 */
package app.phoneinput

import app.network.error.ValidationErrors
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.profile.presentation.signin.SignInMode

import app.format.PhoneParser
import app.usecases.SendCodeAction
import app.validation.usecase.PhoneValidationUseCase
import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.auth.domain.HandleSkipPhoneInputUseCase
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import util.result.Result2

class PhoneInputViewModel (
    private val phoneHelper: PhoneParser,
    private val  validatePhoneUseCase: PhoneValidationUseCase,
    private val  sendPinCodeWithTargetEditPhoneUseCase: SendCodeAction,
    private val  handleSkipPhoneInputUseCase: HandleSkipPhoneInputUseCase,
    val outDestinations: OutDestinations
) : BaseViewModel() {
    private val resultLiveData: SingleLiveEvent<Result2<PhoneInputResultData>> = SingleLiveEvent()
    /**
     * Same object as resultLiveData, typed so observers get it without the private name.
     */
    val result: SingleLiveEvent<Result2<PhoneInputResultData>> = resultLiveData

    /**
     * The typed phone is checked, then the code for the profile's phone goes to it; the result hands the mode and
     * the phone to the SMS code's step.
     */
    fun validatePhoneAndSendSms(mode: SignInMode, phoneNumber: String) = launchLoadData(resultLiveData, true) {
        val phone = phoneHelper.parse(phoneNumber)
        // A null national number is validated as an empty string, and a non-null result is taken
        // as an error and thrown, so no code is sent.
        validatePhoneUseCase.execute(PhoneValidationUseCase.Params(phone.nationalNumber.orEmpty(), null)).result?.let {
            throw ParsedErrorThrowable(ValidationErrors(listOf(it)))
        }
        sendPinCodeWithTargetEditPhoneUseCase.sendCode(SendCodeAction.Params(phone))
        // As the block's last expression, this is what launchLoadData receives as the result.
        PhoneInputResultData(mode, phone)
    }
}
