/*
 * Fails an unchecked box: false yields a CHECK_BOX error with an empty message and true yields
 * null, so callers must supply any visible text.
 */
package app.validation5

import app.network.error.ValidatedFieldError
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType

object CheckBoxValidation {

  fun validate(input: Boolean): ValidatedFieldError? {
    return if (input.not()) {
      ValidatedFieldError(ValidatedFields.CHECK_BOX, "", FbAmValidatedErrorType.FIELD_INCORRECT_TYPE)
    } else {
      null
    }
  }
}
