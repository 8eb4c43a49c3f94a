/*
 * Validates a single INN string with the form validator and throws a ParsedErrorThrowable wrapping
 * the one error when it fails.
 */
package app.cart.presentation

import app.form.ValidatedFieldsForm
import app.network.error.ValidationErrors
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class InnCartValidationUseCase(val innCartValidator: ValidatedFieldsForm) : UseCaseUnary<Any?, Unit>() {

    override suspend fun execute(params: Any?) {
        // A null string passes this cast and is later validated as an empty string, while a
        // non-String argument throws here.
        val returnParams = params as String?
        val error = validateFieldsUseCase(returnParams)
        if (error != null) {
            throw error
        }
    }

    private fun validateFieldsUseCase(params: String?): ParsedErrorThrowable? {
        val error = innCartValidator.validate(params.orEmpty(), null)
        if (error != null) {
            return ParsedErrorThrowable(ValidationErrors(listOf(error)))
        }
        return null
    }

}
