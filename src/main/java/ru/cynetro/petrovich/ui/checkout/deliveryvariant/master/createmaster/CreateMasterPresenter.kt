/*
 * Checks a master's name and phone as they are typed and left, then saves the master on the
 * server. Typing only takes errors away; leaving a field or saving shows them. Saving goes ahead
 * only when both fields pass, then hands the created master to the view or shows the server's
 * error.
 */
package ru.cynetro.petrovich.ui.checkout.deliveryvariant.master.createmaster

import javax.inject.Inject
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.CreateMasterParams
import ru.cynetro.petrovich.data.repository.CheckoutRepository
import ru.cynetro.petrovich.data.validation.FirstNameValidationResult
import ru.cynetro.petrovich.data.validation.PhoneValidationResult
import ru.cynetro.petrovich.data.validation.Validator
import ru.cynetro.petrovich.ui.base.BasePresenter

/** Checks the master's name and phone and saves the master on the server for the checkout's delivery. */
class CreateMasterPresenter @Inject constructor(
    private val checkoutRepository: CheckoutRepository,
    private val validator: Validator
) : BasePresenter<CreateMasterView>() {

    /** While typing (clearOnly) an error is only taken away; on leaving the field it is shown. */
    fun checkName(name: String, clearOnly: Boolean): Boolean {
        val result = validator.validateFirstName(name)
        when {
            // The branches go in order: a valid name or typing only clears, an empty name shows
            // the name error, and any other failure shows the short field error.
            result == FirstNameValidationResult.OK || clearOnly -> view?.clearNameError()
            result == FirstNameValidationResult.EMPTY_NAME -> view?.showNameError()
            else -> view?.showShortFieldError()
        }
        return result == FirstNameValidationResult.OK
    }

    fun checkPhoneNumber(phone: String, clearOnly: Boolean): Boolean {
        val valid = validator.validatePhone(phone) == PhoneValidationResult.OK
        if (valid || clearOnly) view?.clearPhoneError() else view?.showPhoneError()
        return valid
    }

    fun createMaster(name: String, fakeName: String, phone: String) {
        // The name is checked on its own line so its error still shows when the phone fails first
        // in the condition below.
        val nameValid = checkName(name, false)
        if (!checkPhoneNumber(phone, false) || !nameValid) return
        view?.showProgress()
        // The master is saved from the name and phone alone.
        subscribe(checkoutRepository.createMaster(CreateMasterParams(name, phone)), {
            view?.hideProgress()
            view?.returnCreatedMaster(it)
        }, {
            view?.hideProgress()
            view?.showErrorMessage(errorMessage(it))
        })
    }
}
