package ru.cynetro.petrovich.ui.checkout.makeorder.contact.createcontact

import android.content.Intent
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.remote.requestsparams.UserProfileParams
import ru.cynetro.petrovich.data.repository.UserRepository
import ru.cynetro.petrovich.data.validation.EmailValidationResult
import ru.cynetro.petrovich.data.validation.FirstNameValidationResult
import ru.cynetro.petrovich.data.validation.PhoneValidationResult
import ru.cynetro.petrovich.data.validation.Validator
import ru.cynetro.petrovich.ui.base.BasePresenter

/**
 * Checks a new contact person's name, phone and e-mail (which may stay empty), saves the contact on
 * the server and hands it back to the contacts list under "extraUserProfile".
 */
class ContactsEditPresenter @Inject constructor(
    private val userRepository: UserRepository,
    private val validator: Validator
) : BasePresenter<ContactsEditView>() {

    /** While typing (clearOnly) an error is only taken away; on leaving the field it is shown. */
    fun onNameChanged(name: String, clearOnly: Boolean): Boolean {
        val result = validator.validateFirstName(name.trim())
        when {
            result == FirstNameValidationResult.OK || clearOnly -> view?.clearNameError()
            else -> view?.showNameError(R.string.error_empty_field)
        }
        return result == FirstNameValidationResult.OK
    }

    fun onPhoneChanged(phone: String, clearOnly: Boolean): Boolean {
        val valid = validator.validatePhone(phone) == PhoneValidationResult.OK
        if (valid || clearOnly) view?.clearPhoneError() else view?.showPhoneError(R.string.new_contact_phone_number_error)
        return valid
    }

    fun onEmailChanged(email: String, clearOnly: Boolean): Boolean {
        val valid = email.isEmpty() || validator.validateEmail(email) == EmailValidationResult.OK
        if (valid || clearOnly) view?.clearEmailError() else view?.showEmailError(R.string.login_screen_invalid_email)
        return valid
    }

    /** The server gets the phone as the field shows it. */
    fun onSaveClicked(name: String, rawPhone: String, phone: String, email: String) {
        val nameValid = onNameChanged(name, false)
        val phoneValid = onPhoneChanged(rawPhone, false)
        if (!onEmailChanged(email, false) || !nameValid || !phoneValid) return
        view?.showProgress()
        subscribe(userRepository.createUserProfile(UserProfileParams(name.trim(), email.ifEmpty { null }, phone)), {
            view?.hideProgress()
            view?.finishWithResult(Intent().putExtra("extraUserProfile", it))
        }, {
            view?.hideProgress()
        })
    }

    fun onNavigationClicked() {
        view?.closeScreen()
    }
}
