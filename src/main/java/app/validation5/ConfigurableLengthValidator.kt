/*
 * Length and the required flag come from public mutable fields set after construction.
 * isRequired() reads required, not the constructor's isRequired, and both lengths stay 0 until
 * assigned.
 */
package app.validation5

import app.resources.ResourceProvider
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields

class ConfigurableLengthValidator(
    fields: ValidatedFields,
    resourceRepo: ResourceProvider,
    isRequired: Boolean
) : AbstractTextValidator(fields, resourceRepo, isRequired) {
    @JvmField
    var required = false
    @JvmField
    var minLength: Int = 0
    @JvmField
    var maxLength: Int = 0

    override fun isRequired(): Boolean = required
    override fun getMinLength(): Int = minLength
    override fun getMaxLength(): Int = maxLength
}
