/*
 * Adds nothing to AbstractTextValidator: a concrete validator with every inherited limit and check
 * for the given field.
 */
package app.validation5

import app.resources.ResourceProvider
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields

class DefaultFieldValidator2(
    fields: ValidatedFields,
    resourceRepo: ResourceProvider,
    isRequired: Boolean
) : AbstractTextValidator(fields, resourceRepo, isRequired)
