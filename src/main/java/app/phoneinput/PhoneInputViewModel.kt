package app.phoneinput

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
    private val  outDestinations: OutDestinations
) : BaseViewModel() {
    /**
     * Kept private under its own name; result exposes this same instance, so observers receive
     * whatever is posted here.
     */
    private val resultLiveData: SingleLiveEvent<Result2<PhoneInputResultData>> = SingleLiveEvent()
    val result: SingleLiveEvent<Result2<PhoneInputResultData>> = resultLiveData
}
