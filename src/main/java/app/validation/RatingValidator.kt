/*
 * Checks a review's star rating and returns a localized field error when it is below one, or null
 * when it passes.
 */
package app.validation

import ru.cynetro.petrovich.R

import app.network.error.ValidatedFieldError
import app.validation.usecase.Validator
import app.resources.ResourceProvider
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType

class RatingValidator(val resourceRepo: ResourceProvider) : Validator<Number>(ValidatedFields.RATING) {

    /**
     * toInt truncates, so 0.9 becomes 0 and fails, while 1.5 becomes 1 and passes. validatedObject
     * is not read, and the FIELD_EMPTY type treats a zero rating as an unset field.
     */
    override fun validate(value: Number, validatedObject: Number?): ValidatedFieldError? =
        if (value.toInt() < 1) ValidatedFieldError(
            fields,
            resourceRepo.getString(R.string.error_validation_product_rating),
            FbAmValidatedErrorType.FIELD_EMPTY_TYPE
        ) else null
}
