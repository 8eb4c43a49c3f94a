/*
 * Forwards its three arguments unchanged to AbstractTextValidator and adds no members of its own.
 */
package app.form

import app.resources.ResourceProvider
import app.validation5.AbstractTextValidator
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields

class ValidatedFieldsForm(
    fields: ValidatedFields,
    resourceRepo: ResourceProvider,
    required: Boolean
) : AbstractTextValidator(fields, resourceRepo, required)
