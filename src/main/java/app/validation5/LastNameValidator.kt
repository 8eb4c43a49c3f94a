/*
 * Sets the maximum length to 100 and inherits every other check from AbstractTextValidator
 * unchanged.
 */
package app.validation5

import app.resources.ResourceProvider
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields

class LastNameValidator(
    fields: ValidatedFields,
    resourceRepo: ResourceProvider,
    isRequired: Boolean
) : AbstractTextValidator(fields, resourceRepo, isRequired) {
    override fun getMaxLength(): Int = 100
}
