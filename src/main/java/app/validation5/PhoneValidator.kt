/*
 * Runs the inherited check first and returns its error. After that the input must be exactly 10
 * characters, and a valid-length input equal to errorMessage gets its own error.
 */
package app.validation5

import app.network.error.ValidatedFieldError
import app.resources.ResourceProvider
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType

class PhoneValidator(
    fields: ValidatedFields,
    resourceRepo: ResourceProvider,
    isRequired: Boolean
) : AbstractTextValidator(fields, resourceRepo, isRequired) {

    override fun validate(input: String, errorMessage: String?): ValidatedFieldError? {
        super.validate(input, errorMessage)?.also { return it }

        val hasValidLength = input.length == 10
        if (hasValidLength) {
            // errorMessage serves as a value to compare, not as text to show. With errorMessage
            // "0123456789" that same input fails, while a null errorMessage never fails here.
            return if (errorMessage != null && input == errorMessage)
                ValidatedFieldError(fields, resourceRepo.getString(2132018511), FbAmValidatedErrorType.FIELD_INCORRECT_TYPE)
            else null
        } else {
            return ValidatedFieldError(fields, getInvalidFormatMessage(), FbAmValidatedErrorType.FIELD_INCORRECT_TYPE)
        }
    }
}
