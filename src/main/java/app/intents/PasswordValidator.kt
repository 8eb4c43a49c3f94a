/*
 * Checks that a password is long enough and, if it is too short, builds a ValidatedFieldError
 * whose message comes from string resources.
 */
package app.intents

import ru.cynetro.petrovich.R

import app.network.error.ValidatedFieldError
import app.resources.ResourceProvider
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType

class PasswordValidator(
    val resourceRepo: ResourceProvider
) {
    fun validatePassword(password: String, type: ValidatedFields): ValidatedFieldError? {
        // The length counts UTF-16 chars. For example, "abcde" (5) gives an error tagged
        // FIELD_EMPTY_TYPE and "abcdef" (6) returns null. The "6" in the message matches this
        // threshold.
        return if (password.length < 6) {
            ValidatedFieldError(
                type,
                resourceRepo.getFormattedString(R.string.password_validation_error_min, "6"),
                FbAmValidatedErrorType.FIELD_EMPTY_TYPE
            )
        } else {
            null
        }
    }
}
