/*
 * Blank input is caught before the length checks, and no length can exceed Int.MAX_VALUE, so only
 * blank input ever fails here.
 */
package app.validation5

import app.resources.ResourceProvider
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields

class RequiredTextValidator(
  field: ValidatedFields,
  resourceRepo: ResourceProvider,
  required: Boolean = true
) : AbstractTextValidator(field, resourceRepo, required) {
  override fun getMinLength(): Int = 1

  override fun getMaxLength(): Int = Int.MAX_VALUE
}
