/*
 * Accepts a field only when the text left after stripNonNumeric is exactly seven characters long.
 * A blank result gets an empty-type error, and any other length gets an incorrect-type error.
 */
package app.validation4

import ru.cynetro.petrovich.R

import app.network.error.ValidatedFieldError
import app.numeric.stripNonNumeric
import app.resources.ResourceProvider
import app.validation5.AbstractTextValidator
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType

class SevenDigitValidator(
    fields: ValidatedFields, resourceRepo: ResourceProvider,
    emptyFieldError: Boolean
) : AbstractTextValidator(fields, resourceRepo, emptyFieldError) {

    /**
     * Replaces the base empty message with R.string.mixed_content_empty_error.
     */
    override fun getEmptyMessage(): String = resourceRepo.getString(R.string.mixed_content_empty_error)

    /**
     * The base validate is not called, so only the two checks below decide the result.
     */
    override fun validate(input: String, customMessage: String?): ValidatedFieldError? {
        val text = input.stripNonNumeric()
        var validatedFieldError: ValidatedFieldError? = null
        if (text.isBlank()) {
            val message = getEmptyMessage()
            val fEmptyType = FbAmValidatedErrorType.FIELD_EMPTY_TYPE
            validatedFieldError = ValidatedFieldError(fields, message, fEmptyType)
        } else if (text.length != 7) {
            // Example: a stripped text of 123456 fails here with the message formatted with 7,
            // while 1234567 passes and returns null.
            val message = resourceRepo.getFormattedString(R.string.seven_digit_field_error, 7)
            val fIncorrectType = FbAmValidatedErrorType.FIELD_INCORRECT_TYPE
            validatedFieldError = ValidatedFieldError(fields, message, fIncorrectType)
        }
        return validatedFieldError
    }
}
