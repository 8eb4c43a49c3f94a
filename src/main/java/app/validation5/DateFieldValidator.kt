/*
 * Validates a date typed as three dot-separated numbers, returning a format error unless the text
 * builds a real LocalDate.
 */
package app.validation5

import ru.cynetro.petrovich.R

import app.network.error.ValidatedFieldError
import app.resources.ResourceProvider
import java.time.LocalDate
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType

internal class DateFieldValidator(
  field: ValidatedFields,
  resourceRepo: ResourceProvider,
  required: Boolean = true
) : AbstractTextValidator(field, resourceRepo, required) {

  override fun getInvalidFormatMessage(): String {
    return resourceRepo.getString(R.string.error_invalid_date)
  }

  /**
   * Blank input fails even when required is false, because this override never consults
   * isRequired; any length other than 10 is rejected before parsing.
   */
  override fun validate(input: String, extra: String?): ValidatedFieldError? {
    return when { // @formatter:off
      input.isBlank() -> ValidatedFieldError(fields, getEmptyMessage(), FbAmValidatedErrorType.FIELD_EMPTY_TYPE)
      input.length != 10 -> ValidatedFieldError(fields, getInvalidFormatMessage(), FbAmValidatedErrorType.FIELD_INCORRECT_TYPE)
      else -> {
        try {
          // expects app.calltime.mapping.MM.yyyy
          input
            .split('.')
            .let {
              // Parts are read as day, month and year from indexes 0, 1 and 2. Fewer than three
              // parts, non-numeric parts or an impossible day or month all throw and land in the
              // catch below. The built date is discarded.
              LocalDate.of(
                it[2].toInt(),
                it[1].toInt(),
                it[0].toInt()
              )
            }

          null
        } catch (ex: Exception) {
          ValidatedFieldError(fields, getInvalidFormatMessage(), FbAmValidatedErrorType.FIELD_INCORRECT_TYPE)
        }
      }
    } // @formatter:on
  }
}
