package app.validation5

import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import app.network.error.ValidationErrors
import util.result.ErrorDetails

object ValidationErrorNotifier {
    /**
     * The callback runs once for each matching error, possibly several times or not at all.
     */
    fun notifyPhoneErrors(error: ValidationErrors, actionPhoneError: (String) -> Unit) {
        error.errors.forEach { errorDetail ->
            if (errorDetail.field == ValidatedFields.PHONE) {
                actionPhoneError(errorDetail.message)
            }
        }
    }

    fun notifyInnErrors(error: ValidationErrors, actionProductQuantityError: (String) -> Unit) {
        error.errors.forEach { errorDetail ->
            if (errorDetail.field == ValidatedFields.INN) {
                actionProductQuantityError(errorDetail.message)
            }
        }
    }

    /**
     * Matches any field name listed in PHONE.fields and passes the title, not a message.
     */
    fun notifyPhoneErrorsFromList(errors: List<ErrorDetails>, actionPhoneError: (String) -> Unit) {
        errors.forEach { errorDetail ->
            if (ValidatedFields.PHONE.fields.contains(errorDetail.field)) {
                actionPhoneError(errorDetail.title)
            }
        }
    }

    /** The email field's errors of a failed check (the restore-password screen). */
    fun handleValidationError(error: ValidationErrors, actionEmailError: (String) -> Unit) {
        error.errors.forEach { if (it.field == ValidatedFields.EMAIL) actionEmailError(it.message) }
    }

    /** The email field's errors of a server answer, by their titles. */
    fun handleServerErrors(errors: List<ErrorDetails>, actionEmailError: (String) -> Unit) {
        errors.forEach { if (ValidatedFields.EMAIL.fields.contains(it.field)) actionEmailError(it.title) }
    }

    /** The new password's and its confirmation's errors of a failed check, each to its own field. */
    fun showValidationErrors(errors: ValidationErrors, actionPasswordError: (String) -> Unit, actionPasswordConfirmError: (String) -> Unit) {
        errors.errors.forEach {
            if (it.field == ValidatedFields.PASSWORD) actionPasswordError(it.message)
            if (it.field == ValidatedFields.PASSWORD_CONFIRM) actionPasswordConfirmError(it.message)
        }
    }

    /** The same for a server answer's errors, by their titles. */
    fun showServerErrors(errors: List<ErrorDetails>, actionPasswordError: (String) -> Unit, actionPasswordConfirmError: (String) -> Unit) {
        errors.forEach {
            if (it.field in ValidatedFields.PASSWORD.fields) actionPasswordError(it.title)
            if (it.field in ValidatedFields.PASSWORD_CONFIRM.fields) actionPasswordConfirmError(it.title)
        }
    }

    /** The coupon count's errors of a failed check (the coupon's count sheet). */
    fun handleValidationErrors(error: ValidationErrors, actionCouponQuantityError: (String) -> Unit) {
        error.errors.forEach { if (it.field == ValidatedFields.COUPON_QUANTITY) actionCouponQuantityError(it.message) }
    }

    fun notifyFirstNameErrors(error: ValidationErrors, actionFirstNameError: (String) -> Unit) {
        error.errors.forEach { errorDetail ->
            if (errorDetail.field == ValidatedFields.FIRST_NAME) {
                actionFirstNameError(errorDetail.message)
            }
        }
    }

    fun notifyFirstNameErrorsFromList(errors: List<ErrorDetails>, actionFirstNameError: (String) -> Unit) {
        errors.forEach { errorDetail ->
            if (ValidatedFields.FIRST_NAME.fields.contains(errorDetail.field)) {
                actionFirstNameError(errorDetail.title)
            }
        }
    }

    /** The sign-up's failed check: the first name's and the email's errors to their fields, an unticked agreement to the box. */
    fun handleCompositeValidationError(error: ValidationErrors, firstNameError: (String) -> Unit, emailError: (String) -> Unit, checkBoxError: () -> Unit) {
        error.errors.forEach {
            when (it.field) {
                ValidatedFields.FIRST_NAME -> firstNameError(it.message)
                ValidatedFields.EMAIL -> emailError(it.message)
                ValidatedFields.CHECK_BOX -> checkBoxError()
                else -> {}
            }
        }
    }

    /** The sign-up's server errors by their titles: first name, email, and the code (whose error asks for a new one). */
    fun handleApiError(errors: List<ErrorDetails>, firstNameError: (String) -> Unit, emailError: (String) -> Unit, pinCodeError: (String) -> Unit) {
        errors.forEach {
            if (it.field in ValidatedFields.FIRST_NAME.fields) firstNameError(it.title)
            if (it.field in ValidatedFields.EMAIL.fields) emailError(it.title)
            if (it.field in ValidatedFields.PIN_CODE.fields) pinCodeError(it.title)
        }
    }

    /** The checkout sign-up's failed check: name, phone and email errors to their fields, an unticked agreement to the box. */
    fun handleLocalValidationErrors(error: ValidationErrors, nameError: (String) -> Unit, phoneError: (String) -> Unit, emailError: (String) -> Unit, checkBoxError: () -> Unit) {
        error.errors.forEach {
            when (it.field) {
                ValidatedFields.FIRST_NAME -> nameError(it.message)
                ValidatedFields.PHONE -> phoneError(it.message)
                ValidatedFields.EMAIL -> emailError(it.message)
                ValidatedFields.CHECK_BOX -> checkBoxError()
                else -> {}
            }
        }
    }

    /** The checkout sign-up's server errors by their titles: phone and email. */
    fun handleApiErrors(errors: List<ErrorDetails>, phoneError: (String) -> Unit, emailError: (String) -> Unit) {
        errors.forEach {
            if (it.field in ValidatedFields.PHONE.fields) phoneError(it.title)
            if (it.field in ValidatedFields.EMAIL.fields) emailError(it.title)
        }
    }
}
