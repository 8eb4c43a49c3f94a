/*
 * Validates a text field as a number by running the base text checks, then parsing with spaces
 * removed, then an optional non-zero rule, then an upper bound. The first failure is returned as a
 * ValidatedFieldError, and null means the input is valid.
 */
package validation2

import ru.cynetro.petrovich.R

import app.network.error.ValidatedFieldError
import app.numeric.formatDecimal
import app.resources.ResourceProvider
import app.ui.extensions.removeSpaces
import app.validation5.AbstractTextValidator
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType

class NumberFieldValidator(fields: ValidatedFields, resourceRepo: ResourceProvider, required: Boolean) :
    AbstractTextValidator(fields, resourceRepo, required) {

    /**
     * This is separate from the constructor's required flag; when true, zero is rejected as an
     * empty field.
     */
    var required2 = false
    /**
     * This is an inclusive upper bound. With the default of 0.0, any positive number fails: "1
     * 000" becomes 1000.0, which is greater than 0.0.
     */
    var maxValue: Double = 0.0

    override fun validate(input: String, extra: String?): ValidatedFieldError? {
        val error = super.validate(input, extra)
        if (error != null) {
            return error
        }

        val number = try {
            input.removeSpaces().toDouble()
        } catch (e: NumberFormatException) {
            null
        }

        if (number == null) {
            return ValidatedFieldError(fields, invalidFormatMessage, FbAmValidatedErrorType.FIELD_INCORRECT_TYPE)
        }

        if (required2 && number == 0.0) {
            return ValidatedFieldError(fields, resourceRepo.getString(R.string.Field_can_not_be_zero), FbAmValidatedErrorType.FIELD_EMPTY_TYPE)
        }

        if (number > maxValue) {
            return ValidatedFieldError(fields, resourceRepo.getFormattedString(R.string.Number_should_be_less_or_equal_0, maxValue.formatDecimal()), FbAmValidatedErrorType.FIELD_INCORRECT_TYPE)
        }

        return null
    }
}
