/*
 * Rejects a review form whose rules checkbox is false, returning a localized field error typed as
 * incorrect, and returns null when the box is checked.
 */
package app.validation

import ru.cynetro.petrovich.R

import app.network.error.ValidatedFieldError
import app.validation.usecase.Validator
import app.resources.ResourceProvider
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType

class ReviewsRulesValidator(val resourceRepo: ResourceProvider) : Validator<Boolean>(ValidatedFields.REVIEWS_RULES) {

    /**
     * Only value decides the result; validatedObject is ignored.
     */
    override fun validate(value: Boolean, validatedObject: Boolean?): ValidatedFieldError? =
        if (!value) ValidatedFieldError(fields, resourceRepo.getString(R.string.error_validation_reviews_rules_not_checked), FbAmValidatedErrorType.FIELD_INCORRECT_TYPE) else null

}
