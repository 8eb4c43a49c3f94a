/*
 * Sets the maximum length to Int.MAX_VALUE, which no String length can exceed, and inherits every
 * other check.
 */
package app.validation5

import app.resources.ResourceProvider
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields

class UnlimitedLengthValidator(
    fields: ValidatedFields,
    resourceRepo: ResourceProvider,
    isRequired: Boolean
) : AbstractTextValidator(fields, resourceRepo, isRequired) {
    override fun getMaxLength(): Int = Int.MAX_VALUE
}
