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
}
