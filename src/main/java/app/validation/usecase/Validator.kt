/*
 * Base class for field validators over values of type V. It holds the fields that its results
 * refer to.
 */
package app.validation.usecase

import app.network.error.ValidatedFieldError
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields

abstract class Validator<V>(protected val fields: ValidatedFields) {

    companion object {
        /**
         * A shorthand that validates a value with no previous value by passing null as oldValue.
         */
        @JvmStatic
        fun <V> Validator<V>.validateValue(value: V): ValidatedFieldError? =
            validate(value, null)
    }

    abstract fun validate(value: V, oldValue: V?): ValidatedFieldError?

}
