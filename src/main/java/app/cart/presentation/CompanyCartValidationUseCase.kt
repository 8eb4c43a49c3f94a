package app.cart.presentation

import app.form.ValidatedFieldsForm
import app.network.error.ValidationErrors
import app.validation5.LengthRangeValidator
import app.validation5.RequiredTextValidator
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class CompanyCartValidationUseCase(private val companyNameValidator: RequiredTextValidator,
    private val kppValidator: LengthRangeValidator,
    private val innCartValidator: ValidatedFieldsForm
) : UseCaseUnary() {

    override suspend fun execute(params: Any?) {
        // Throws unless params is a non-null Params.
        validateNotNullParams(params)
        // Params holds no values, so every validator receives null input
        val errors = listOfNotNull(innCartValidator.validate(null, null), companyNameValidator.validate(null, null), kppValidator.validate(null, null))
        // All three validators run before anything is thrown, so the error lists every failing
        // field at once.
        if (errors.isNotEmpty()) {
            throw ParsedErrorThrowable(ValidationErrors(errors))
        }
    }

    private fun validateNotNullParams(params: Any?) {
        params as Params
    }

    class Params {

        /**
         * Params has no fields, so any two instances compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Params) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            throw NullPointerException()
        }

        override fun toString(): String {
            return "Params(inn=null, kpp=null, name=null)"
        }
    }
}
