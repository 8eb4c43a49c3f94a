/*
 * Validates on its own without calling the inherited check. Blank input always passes, even when
 * required, and non-blank input must be 9 to 50 characters.
 */
package app.validation5

import app.network.error.ValidatedFieldError
import app.resources.ResourceProvider
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType

class LengthRangeValidator(
    fields: ValidatedFields,
    resourceRepo: ResourceProvider,
    isRequired: Boolean
) : AbstractTextValidator(fields, resourceRepo, isRequired) {

    override fun getMinLength(): Int {
        return 9
    }

    override fun getTooShortMessage(): String {
        return resourceRepo.getString(R.string.kpp_is_wrong)
    }

    override fun validate(input: String, errorMessage: String?): ValidatedFieldError? {
        if (input.isBlank())
            return null

        // Uses the literal 9, not getMinLength(), so changing one leaves the other. Eight
        // characters fail here with getTooShortMessage().
        if (input.length < 9)
            return ValidatedFieldError(fields, getTooShortMessage(), FbAmValidatedErrorType.FIELD_INCORRECT_TYPE)

        if (input.length > 50) {
            // A plural string chosen by quantity 50 and formatted with 50; 51 characters or more
            // fail.
            val errorMsg = resourceRepo.context.resources.getQuantityString(2131886097, 50, 50)
            return ValidatedFieldError(fields, errorMsg, FbAmValidatedErrorType.FIELD_INCORRECT_TYPE)
        }

        return null
    }

}
