package ru.cynetro.petrovich.ui.profile.phoneedit

import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.user.User
import ru.cynetro.petrovich.data.repository.UserRepository
import ru.cynetro.petrovich.data.validation.PhoneValidationResult
import ru.cynetro.petrovich.data.validation.Validator
import ru.cynetro.petrovich.ui.base.BasePresenter

/**
 * Checks the new phone, asks for the code sent to it (the PIN entry sends it) and saves the phone
 * with that code; a refused code is asked again.
 */
class PhoneEditPresenter @Inject constructor(
    private val userRepository: UserRepository,
    private val validator: Validator
) : BasePresenter<PhoneEditView>() {

    /** While typing (clearOnly) an error is only taken away; on leaving the field it is shown. */
    fun validatePhone(phone: String, clearOnly: Boolean): Boolean {
        val valid = validator.validatePhone(phone) == PhoneValidationResult.OK
        if (valid || clearOnly) view?.clearPhoneError() else view?.showPhoneError(R.string.new_contact_phone_number_error)
        return valid
    }

    /** Without a code the PIN entry opens for the phone; with one the phone is saved and the screen closes. */
    fun savePhone(rawPhone: String, formattedPhone: String, pin: String, user: User) {
        if (!validatePhone(rawPhone, false)) return
        if (pin.isEmpty()) {
            view?.showPinEntry(rawPhone, formattedPhone)
            return
        }
        subscribe(userRepository.updateUser(null, null, null, null, null, null, rawPhone, pin), {
            view?.finish()
        }, {
            view?.showTitle(errorMessage(it))
            view?.showPinEntry(rawPhone, formattedPhone)
        })
    }
}
