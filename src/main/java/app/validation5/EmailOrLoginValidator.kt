/*
 * Validates a field that accepts either an email or a plain login, reporting blank input under
 * ValidatedFields.LOGIN and otherwise delegating to one of two validators.
 */
package app.validation5

import ru.cynetro.petrovich.R

import app.network.error.ValidatedFieldError
import app.resources.ResourceProvider
import app.validation.usecase.Validator
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType

class EmailOrLoginValidator(
  private val emailValidator: EmailValidator,
  private val loginValidator: AlphanumericValidator,
  private val resourcesRepository: ResourceProvider
) : Validator<String>(ValidatedFields.LOGIN) {

  override fun validate(input: String, extra: String?): ValidatedFieldError? {
    if (input.isBlank()) {
      return ValidatedFieldError(fields, resourcesRepository.getString(R.string.error_empty), FbAmValidatedErrorType.FIELD_EMPTY_TYPE)
    }

    // Any input containing an @ anywhere goes to the email validator; everything else goes to the
    // alphanumeric one.
    return if (input.contains("@")) {
      emailValidator.validateValue(input)
    } else {
      loginValidator.validateValue(input)
    }
  }
}
