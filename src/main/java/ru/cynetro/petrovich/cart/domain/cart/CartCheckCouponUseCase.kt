/*
 * Validates a coupon code typed into the cart, then fetches the coupon from the cart repository
 * and returns it unless it carries a threshold. The input must be non-empty and exactly 19
 * characters long. It must also differ from every current coupon's code joined to its security
 * code. Each rejection is thrown as a parsed error holding one field error on the cart coupon
 * field. The repository is called only after all local checks pass.
 */
package ru.cynetro.petrovich.cart.domain.cart

import app.di.factory2.CartRepository
import coupon.CartCouponInputValidator
import app.resources.ResourceProvider
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cartcore.data.model.cart.CartCoupon
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType
import app.network.error.ValidatedFieldError
import app.network.error.ValidationErrors

class CartCheckCouponUseCase(
    private val cartRepository: CartRepository,
    private val cartCouponInputValidator: CartCouponInputValidator,
    private val resourcesRepository: ResourceProvider
) : UseCaseUnary<CartCheckCouponUseCase.Params, CartCoupon>() {

    data class Params(
        val couponNumber: String,
        val currentCoupons: List<CartCoupon>
    )

    override suspend fun execute(
        params: Params
    ): CartCoupon {
        val input = params.couponNumber
        /**
         * Emptiness is tested before length, so an empty string gets its own message. Both of
         * these messages are read through the validator's resource provider, not the injected one.
         */
        when {
            input.isEmpty() -> ValidatedFieldError(
                field = ValidatedFields.CART_COUPON,
                message = cartCouponInputValidator.resourcesRepository.getString(R.string.validation_error_cart_coupon_input_empty),
                errorType = FbAmValidatedErrorType.FIELD_EMPTY_TYPE
            )
            input.length != 19 -> ValidatedFieldError(
                field = ValidatedFields.CART_COUPON,
                message = cartCouponInputValidator.resourcesRepository.getString(R.string.validation_error_cart_coupon_input_length),
                errorType = FbAmValidatedErrorType.FIELD_INCORRECT_TYPE
            )
            else -> null
        }?.let { throw ParsedErrorThrowable(ValidationErrors(listOf(it))) }
        // A coupon already in the cart matches its code followed by its security code
        params.currentCoupons.forEach {
            // For code ABC and security code 123, the comparison string is ABC123 with no
            // separator, so the input must match it exactly.
            val current = with(StringBuilder()) {
                append(it.code)
                append(it.securityCode)
                toString()
            }

            if (input == current) {
                val error = ValidatedFieldError(
                    field = ValidatedFields.CART_COUPON,
                    message = resourcesRepository.getString(R.string.cart_coupon_already_exists),
                    errorType = FbAmValidatedErrorType.FIELD_INCORRECT_TYPE
                )
                throw ParsedErrorThrowable(ValidationErrors(listOf(error)))
            }
        }

        cartRepository.getCoupon(input).let {
            // A null or zero threshold lets the coupon through. Thresholds 1 to 4 each pick their
            // own message, and any other value, such as 7, falls back to the generic threshold
            // message.
            if (it.threshold != null && it.threshold != 0) {
                val id = when (it.threshold) {
                    1 -> R.string.cart_coupon_threshold_1
                    2 -> R.string.cart_coupon_threshold_2
                    3 -> R.string.cart_coupon_threshold_3
                    4 -> R.string.cart_coupon_threshold_4
                    else -> R.string.cart_coupon_threshold
                }

                ValidatedFieldError(
                    field = ValidatedFields.CART_COUPON,
                    message = resourcesRepository.getString(id),
                    errorType = FbAmValidatedErrorType.FIELD_INCORRECT_TYPE
                ).let { validatedFieldError ->
                    throw ParsedErrorThrowable(
                        ValidationErrors(
                            listOf(validatedFieldError)
                        )
                    )
                }
            } else return it
        }
    }
}
