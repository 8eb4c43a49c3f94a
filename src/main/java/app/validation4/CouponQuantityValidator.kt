/*
 * Validates a coupon quantity field. The base text checks run first. The input, after
 * removeSpaces, must then parse as an Int between 1 and maxQuantity.
 */
package app.validation4

import ru.cynetro.petrovich.R

import app.network.error.ValidatedFieldError
import app.resources.ResourceProvider
import app.ui.extensions.removeSpaces
import app.validation5.AbstractTextValidator
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType

class CouponQuantityValidator(private val resourcesRepository: ResourceProvider) :
    AbstractTextValidator(ValidatedFields.COUPON_QUANTITY, resourcesRepository, true) {

    /**
     * Inclusive upper bound; with the default of 1, only an input of 1 passes.
     */
    var maxQuantity = 1

    override fun validate(input: String, customMessage: String?): ValidatedFieldError? {
        // A base-class error is returned unchanged, and the numeric checks are skipped.
        var error = super.validate(input, customMessage)
        if (error == null) {
            var quantity: Int? = null
            try {
                // Overflowing input such as 99999999999 throws NumberFormatException, leaves
                // quantity null and is reported as an invalid format.
                quantity = input.removeSpaces().toInt()
            } catch (ignored: java.lang.NumberFormatException) {
            }
            if (quantity == null) {
                error = ValidatedFieldError(
                    fields,
                    getInvalidFormatMessage(), FbAmValidatedErrorType.FIELD_INCORRECT_TYPE
                )
            } else if (quantity == 0) {
                // Zero gets its own empty-type error instead of the range error.
                error = ValidatedFieldError(
                    fields,
                    resourcesRepository.getString(R.string.coupon_quantity_error_empty_message),
                    FbAmValidatedErrorType.FIELD_EMPTY_TYPE
                )
            } else if (quantity < 0 || quantity > maxQuantity) {
                // Example with maxQuantity 3: both "4" and "-1" land here with the
                // incorrect-format message.
                error = ValidatedFieldError(
                    fields,
                    resourcesRepository.getString(R.string.coupon_quantity_error_incorrect_format_message),
                    FbAmValidatedErrorType.FIELD_INCORRECT_TYPE
                )
            }
        }
        return error
    }
}
