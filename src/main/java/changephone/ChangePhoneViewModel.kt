package changephone

import app.format.PhoneParser
import app.profile.service.ProfileService
import app.usecases.SendCodeAction
import app.validation.usecase.PhoneValidationUseCase
import app.viewholder.SingleLiveEvent
import phone.PhoneLinkProvider
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.profile.presentation.changephone.validatePhoneAndCheckProfilePhone
import util.result.Result2

/**
 * The profile's new phone (written from ChangePhoneFragment and its validation): the number is
 * checked against the profile's, a code is sent to it, and the SMS code's screen confirms it.
 */
class ChangePhoneViewModel(
    val phoneParser: PhoneParser,
    val profileRepository: ProfileService,
    val phoneValidationUseCase: PhoneValidationUseCase,
    val sendCodeAction: SendCodeAction,
    private val inDestinations: PhoneLinkProvider
) : BaseViewModel() {

    val phoneProfileUseCase get() = profileRepository

    val result = SingleLiveEvent<Result2<Phone>>()

    /** The phone and code last confirmed on this screen; null once handed on. */
    var filledPhone: String? = null
    var filledPinCode: String? = null

    fun validatePhoneAndCheckProfilePhone(phoneNumber: String) {
        launchLoadData(result, true) { validatePhoneAndCheckProfilePhone(rawPhone = phoneNumber) }
    }

    fun saveFillFields(phone: String?, pinCode: String?) {
        filledPhone = phone
        filledPinCode = pinCode
    }

    /** The code was sent: the SMS code's screen checks it for the new phone. */
    fun onPhoneValidated(phone: Phone?) {
        phone ?: return
        navigate(inDestinations.getEditDestination(phone))
    }
}
