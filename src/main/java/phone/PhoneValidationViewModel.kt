/*
 * View model built with a phone validation use case and a phone parser, publishing phone results
 * as Result2<String> through a SingleLiveEvent.
 */
package phone

import app.format.PhoneParser
import app.validation.usecase.PhoneValidationUseCase
import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import util.result.Result2

class PhoneValidationViewModel(
        private val validatePhoneUseCase: PhoneValidationUseCase,
        private val phoneHelper: PhoneParser
) : BaseViewModel() {

    private val mutablePhoneState = SingleLiveEvent<Result2<String>>()
    /**
     * Same instance as mutablePhoneState, not a copy.
     */
    val phoneState: SingleLiveEvent<Result2<String>> = mutablePhoneState
}
