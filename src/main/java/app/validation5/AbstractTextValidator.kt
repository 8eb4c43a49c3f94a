/*
 * Checks a string against a required flag and a length range, returning a ValidatedFieldError with
 * a resource message, or null when it passes. Subclasses override the limit and message hooks,
 * which validate reads on each call.
 */
package app.validation5

import ru.cynetro.petrovich.R

import app.network.error.ValidatedFieldError
import app.resources.ResourceProvider
import app.validation.usecase.Validator
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType

abstract class AbstractTextValidator(
  field: ValidatedFields,
  protected val resourceRepo: ResourceProvider,
  private val required: Boolean
) : Validator<String>(field) {
  /**
   * Blank input is settled first, so a blank value that is not required passes even with a minimum
   * length set. Whitespace counts toward length: with the default 0 to 50 range, 51 characters
   * fail as too long.
   */
  override fun validate(input: String, extra: String?): ValidatedFieldError? {
    return when { // @formatter:off
      input.isBlank() ->
        when {
          isRequired() -> ValidatedFieldError(fields, getEmptyMessage(), FbAmValidatedErrorType.FIELD_EMPTY_TYPE)
          else -> null
        }
      input.length < getMinLength() -> ValidatedFieldError(fields, getTooShortMessage(), FbAmValidatedErrorType.FIELD_EMPTY_TYPE)
      input.length > getMaxLength() -> ValidatedFieldError(fields, getTooLongMessage(), FbAmValidatedErrorType.FIELD_INCORRECT_TYPE)
      else -> null
    } // @formatter:on
  }

  open fun isRequired(): Boolean = required

  protected open fun getMinLength(): Int {
    return 0
  }

  protected open fun getMaxLength(): Int {
    return 50
  }

  protected open fun getEmptyMessage(): String {
    return resourceRepo.getString(R.string.error_empty)
  }

  protected open fun getTooShortMessage(): String {
    // The limit is passed twice, as the plural quantity and as the formatted value.
    return resourceRepo.getQuantityString(R.plurals.error_min_length, getMinLength(), getMinLength())
  }

  protected open fun getTooLongMessage(): String {
    return resourceRepo.getQuantityString(R.plurals.error_max_length, getMaxLength(), getMaxLength())
  }

  protected open fun getInvalidFormatMessage(): String {
    return resourceRepo.getString(R.string.error_invalid_format)
  }
}
