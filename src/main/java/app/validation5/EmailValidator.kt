/*
 * Validates email addresses by first applying the base required and length rules with a
 * 150-character limit. It then matches the whole string against Android's EMAIL_ADDRESS pattern
 * and rejects a leading or trailing dot.
 */
package app.validation5

import android.util.Patterns
import app.network.error.ValidatedFieldError
import app.resources.ResourceProvider
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType

class EmailValidator(
  field: ValidatedFields,
  resourceRepo: ResourceProvider,
  required: Boolean = true
) : AbstractTextValidator(field, resourceRepo, required) {

  override fun getMaxLength(): Int = 150

  override fun validate(input: String, extra: String?): ValidatedFieldError? {
    val superValidation = super.validate(input, extra)
    if (superValidation != null) {
      return superValidation
    }
    val isValidEmailFormat = Patterns.EMAIL_ADDRESS.matcher(input).matches()
    // The isNotEmpty guard keeps first and last from throwing on an empty string, which can reach
    // here when the field is not required.
    val startsOrEndIsDot = input.isNotEmpty() && (input.first() == '.' || input.last() == '.')
    return when {
      isValidEmailFormat.not() -> ValidatedFieldError(fields, getInvalidFormatMessage(), FbAmValidatedErrorType.FIELD_INCORRECT_TYPE)
      startsOrEndIsDot -> ValidatedFieldError(fields, getInvalidFormatMessage(), FbAmValidatedErrorType.FIELD_INCORRECT_TYPE)
      else -> null
    }
  }
}
