/*
 * Applies the base rules with the maximum length raised to 250 characters; a 251-character input
 * fails as too long.
 */
package app.validation5

import app.resources.ResourceProvider
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields

class ShortTextValidator(
  field: ValidatedFields,
  resourceRepo: ResourceProvider,
  required: Boolean = true
) : AbstractTextValidator(field, resourceRepo, required) {
  override fun getMaxLength(): Int = 250
}
