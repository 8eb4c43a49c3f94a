/*
 * Accepts blank input without calling the inherited check, so the required flag plays no part
 * here. Any other input must be exactly 9 characters long.
 */
package app.validation5

import app.network.error.ValidatedFieldError
import app.resources.ResourceProvider
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType

class ExactNineDigitValidator(
    fields: ValidatedFields,
    resourceRepo: ResourceProvider,
    isRequired: Boolean
) : AbstractTextValidator(fields, resourceRepo, isRequired) {

    override fun validate(input: String, errorMessage: String?): ValidatedFieldError? {
        if (input.isNotBlank()) {
            val digitCount = input.length
            // Only the length is compared: 8 or 10 characters fail and any 9 pass. The message is
            // the resource string formatted with 9.
            if (digitCount != 9)
                return ValidatedFieldError(fields, resourceRepo.getFormattedString(2132018054, 9), FbAmValidatedErrorType.FIELD_INCORRECT_TYPE)
        }

        return null
    }

}
