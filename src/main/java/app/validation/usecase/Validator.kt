package app.validation.usecase

import app.network.error.ValidatedFieldError
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields

abstract class Validator<V>(private val type: ValidatedFields) {

    companion object {
        @JvmStatic
        fun <V> validateValue(validator: Validator<V>, value: V): ValidatedFieldError? =
            validator.validate(value, null)
    }

    abstract fun validate(value: V, oldValue: V?): ValidatedFieldError?

}
