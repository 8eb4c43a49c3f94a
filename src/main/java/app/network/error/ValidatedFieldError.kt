/*
 * Error tying a message to one ValidatedFields entry and an FbAmValidatedErrorType, under code
 * "TEXT_ERROR".
 */
package app.network.error

import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType

class ValidatedFieldError(val field: ValidatedFields, message: String, val errorType: FbAmValidatedErrorType) : BaseError("TEXT_ERROR", message)
