/*
 * Validates the required INN field: the base text checks run first with a 12-character maximum and
 * INN-specific messages, then the length must be exactly 10 or 12.
 */
package validation

import app.network.error.ValidatedFieldError
import app.resources.ResourceProvider
import app.validation5.AbstractTextValidator
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType

class InnValidator(private val resourceRepository: ResourceProvider) : AbstractTextValidator(ValidatedFields.INN, resourceRepository, true) {

    private val allowedLengths = listOf(10, 12)

    override fun getEmptyMessage(): String = resourceRepository.getString(R.string.profile_edit_update_fields_validation_empty_inn)

    override fun getMaxLength(): Int = 12

    override fun getInvalidFormatMessage(): String = resourceRepository.getString(R.string.profile_edit_update_fields_validation_invalid_inn)

    /**
     * A base error, if any, is returned as is; otherwise length alone decides, so an 11-character
     * value gets the invalid-format error with FIELD_INCORRECT_TYPE, while 10 or 12 characters
     * give null.
     */
    override fun validate(value: String, label: String?): ValidatedFieldError? {
        val error = super.validate(value, label)
        return if (error == null) {
            if (!allowedLengths.contains(value.length)) {
                ValidatedFieldError(fields, getInvalidFormatMessage(), FbAmValidatedErrorType.FIELD_INCORRECT_TYPE)
            } else {
                null
            }
        } else {
            error
        }
    }

}
