/*
 * Applies the base required and blank rules with the maximum length raised to 1500 characters; the
 * minimum stays 0.
 */
package app.validation5

import app.resources.ResourceProvider
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields

class LongTextValidator(
  field: ValidatedFields,
  resourceRepo: ResourceProvider,
  required: Boolean = true
) : AbstractTextValidator(field, resourceRepo, required) {
  override fun getMaxLength(): Int = 1500
}
