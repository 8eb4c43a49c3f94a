/*
 * Applies the base rules unchanged: required by default, minimum length 0 and maximum length 50.
 */
package app.validation5

import app.resources.ResourceProvider
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields

open class DefaultFieldValidator(
  field: ValidatedFields,
  resourceRepo: ResourceProvider,
  required: Boolean = true
) : AbstractTextValidator(field, resourceRepo, required)
