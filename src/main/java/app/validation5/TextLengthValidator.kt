package app.validation5

import app.network.error.ValidatedFieldError
import app.resources.ResourceProvider
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType

class TextLengthValidator(
    fields: ValidatedFields,
    resourceRepo: ResourceProvider,
    isRequired: Boolean
) : AbstractTextValidator(fields, resourceRepo, isRequired) {

    /**
     * Only blank input goes to the base check, which fails it when required. Lengths 3–45 pass;
     * "ab" fails with FIELD_EMPTY_TYPE even though it isn't empty.
     */
    override fun validate(input: String, errorMessage: String?): ValidatedFieldError? {
        when {
            input.isBlank() -> return super.validate(input, errorMessage)
            input.length <= 2 -> return ValidatedFieldError(fields, getInvalidFormatMessage(), FbAmValidatedErrorType.FIELD_EMPTY_TYPE)
            input.length > 45 -> return ValidatedFieldError(fields, getInvalidFormatMessage(), FbAmValidatedErrorType.FIELD_INCORRECT_TYPE)
        }

        return null
    }

    /**
     * This matches the 45 used in validate.
     */
    override fun getMaxLength(): Int = 45

}
