/*
 * Sets the maximum length to 1500 and inherits every other check. DependencyFactory id 2 builds it
 * as required for ValidatedFields.MESSAGE.
 */
package app.validation5

import app.resources.ResourceProvider
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields

class MessageValidator(
    fields: ValidatedFields,
    resourceRepo: ResourceProvider,
    isRequired: Boolean
) : AbstractTextValidator(fields, resourceRepo, isRequired) {
    override fun getMaxLength(): Int = 1500
}
