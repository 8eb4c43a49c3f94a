/*
 * Text validator on AbstractTextValidator whose only change is the minimum length.
 */
package validation

import app.resources.ResourceProvider
import app.validation5.AbstractTextValidator
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields

class DefaultFieldValidator(fields: ValidatedFields, resourceRepository: ResourceProvider, required: Boolean) : AbstractTextValidator(fields, resourceRepository, required) {

    /**
     * Returns a fixed minimum of 2 for the base class to use.
     */
    override fun getMinLength(): Int {
        return 2
    }
}
