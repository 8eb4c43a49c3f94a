/*
 * Validates company details for the cart by running INN, name and KPP checks, then throws one
 * ParsedErrorThrowable that carries every failure found.
 */
package app.cart.presentation

import app.form.ValidatedFieldsForm
import app.network.error.ValidationErrors
import app.validation5.LengthRangeValidator
import app.validation5.RequiredTextValidator
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class CompanyCartValidationUseCase(val companyNameValidator: RequiredTextValidator,
    val kppValidator: LengthRangeValidator,
    val innCartValidator: ValidatedFieldsForm
) : UseCaseUnary<Any?, Unit>() {

    override suspend fun execute(params: Any?) {
        validateNotNullParams(params)
        // All three validators always run, and listOfNotNull drops the null results of passing
        // checks, so errors keep the order INN, name, KPP.
        val errors = (params as Params).let { listOfNotNull(innCartValidator.validate(it.inn, null), companyNameValidator.validate(it.name, null), kppValidator.validate(it.kpp, null)) }
        if (errors.isNotEmpty()) {
            throw ParsedErrorThrowable(ValidationErrors(errors))
        }
    }

    /**
     * The cast result is discarded; it only makes a null or non-Params argument throw before any
     * validation.
     */
    private fun validateNotNullParams(params: Any?) {
        params as Params
    }

    data class Params(val inn: String, val kpp: String, val name: String)
}
