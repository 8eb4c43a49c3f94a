/*
 * Checks a coupon quantity string against a maximum and wraps the validator's answer in a
 * ValidationResult.
 */
package app.usecases2

import app.validation.usecase.ValidationResult
import app.validation4.CouponQuantityValidator
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class CouponQuantityUseCase(
    val couponQuantityValidator: CouponQuantityValidator
) : UseCaseUnary<CouponQuantityUseCase.Params, ValidationResult>() {
    override suspend fun execute(params: Params): ValidationResult {
        // The limit is stored on the shared validator before validate runs, so the check uses this
        // call's max. The default is 0.
        couponQuantityValidator.maxQuantity = params.max

        return ValidationResult(
            couponQuantityValidator.validate(params.quantity.orEmpty(), null)
        )
    }

    /**
     * A null quantity is validated as an empty one.
     */
    data class Params(val quantity: String? = null, val max: Int = 0)
}
