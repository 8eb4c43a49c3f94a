/*
 * Always checks ValidatedFields.PASSWORD as a required field. The inherited check runs first, and
 * only if it returns null does the helper's validatePassword decide, so a base error hides any
 * helper error.
 */
package app.validation5

import app.intents.PasswordValidator as PasswordValidatorHelper
import app.network.error.ValidatedFieldError
import app.resources.ResourceProvider
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields

class PasswordValidator(
    resourceRepo: ResourceProvider,
    val passwordValidatorHelper: PasswordValidatorHelper
) : AbstractTextValidator(ValidatedFields.PASSWORD, resourceRepo, true) {

    override fun validate(input: String, errorMessage: String?): ValidatedFieldError? {
        return super.validate(input, errorMessage)
            ?: passwordValidatorHelper.validatePassword(input, fields)
    }

}
