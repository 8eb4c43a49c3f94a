/*
 * Checks a field's text in two steps. The inherited AbstractTextValidator check runs first, and
 * any error it gives is returned at once. Only non-blank input that passed it is then matched
 * against a character pattern, and a mismatch gives an invalid-format error.
 */
package app.validation5

import app.network.error.ValidatedFieldError
import app.resources.ResourceProvider
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType
import java.util.regex.Pattern

class AlphanumericValidator(
    fields: ValidatedFields,
    resourceRepo: ResourceProvider,
    isRequired: Boolean
) : AbstractTextValidator(fields, resourceRepo, isRequired) {

    override fun getMaxLength(): Int {
        return 50
    }

    override fun getMinLength(): Int {
        return 4
    }

    override fun validate(input: String, errorMessage: String?): ValidatedFieldError? {
        super.validate(input, errorMessage)?.also { return it }

        if (input.isNotBlank()) {
            // The ^ and $ anchors mean find() succeeds only if the whole input matches. The {4,50}
            // repeats getMinLength and getMaxLength, so change them together. The listed Latin and
            // Cyrillic letters, digits and a few separators are allowed.
            val patternStr = "^[a-zA-Z\u0430-\u044f\u0410-\u042f\u00eb\u04010-9-_.\\\\]{4,50}$"
            val pattern = Pattern.compile(patternStr)
            val matcher = pattern.matcher(input)
            val matches = matcher.find()

            if (!matches) {
                return ValidatedFieldError(fields, getInvalidFormatMessage(), FbAmValidatedErrorType.FIELD_INCORRECT_TYPE)
            }
        }

        return null
    }

}
