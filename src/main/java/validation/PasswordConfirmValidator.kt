/*
 * Validates the required password confirmation: base text checks, then the shared password rules,
 * then equality with originalPassword; the first failing step's error is returned.
 */
package validation

import app.intents.PasswordValidator
import app.network.error.ValidatedFieldError
import app.resources.ResourceProvider
import app.validation5.AbstractTextValidator
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType

class PasswordConfirmValidator(resourceRepo: ResourceProvider, private val passwordValidatorHelper: PasswordValidator) : AbstractTextValidator(ValidatedFields.PASSWORD_CONFIRM, resourceRepo, true) {

    /**
     * Must be set before validate; while it is null every value counts as a mismatch.
     */
    var originalPassword: String? = null

    override fun validate(value: String, label: String?): ValidatedFieldError? {
        var error = super.validate(value, label)
        if (error == null) {
            error = passwordValidatorHelper.validatePassword(value, fields)
            if (error == null) {
                error = if (value != originalPassword) ValidatedFieldError(fields, passwordValidatorHelper.resourceRepo.getString(R.string.message_password_mismatch), FbAmValidatedErrorType.FIELD_INCORRECT_TYPE) else null
            }
        }
        return error
    }

}
