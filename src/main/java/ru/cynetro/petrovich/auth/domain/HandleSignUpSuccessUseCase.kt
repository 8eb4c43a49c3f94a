/*
 * Chooses where navigation goes after a successful sign-up, using only the sign-up mode. Unlike
 * the sign-in variant, there is no phone check and no PHONE_INPUT result.
 */
package ru.cynetro.petrovich.auth.domain

import ru.cynetro.petrovich.auth.presentation.signup.SignUpMode

class HandleSignUpSuccessUseCase {

    data class Params(
        val signUpMode: SignUpMode
    )

    enum class Result {
        DASHBOARD,
        PROFILE_WITH_STACK_DASHBOARD,
        PRODUCT_WITH_STACK_DASHBOARD,
        CART_WITH_STACK_DASHBOARD,
        ESTIMATES
    }

    /** The mode says where the sign-up returns. */
    fun execute(params: Params): Result = when (params.signUpMode) {
        // The when has no else branch, so a new SignUpMode value must get its own mapping before
        // this compiles.
        SignUpMode.START_FLOW -> Result.DASHBOARD
        SignUpMode.NOT_AUTHORIZED_PROFILE -> Result.PROFILE_WITH_STACK_DASHBOARD
        SignUpMode.ADD_TO_ESTIMATE -> Result.PRODUCT_WITH_STACK_DASHBOARD
        SignUpMode.CART -> Result.CART_WITH_STACK_DASHBOARD
        SignUpMode.ESTIMATES -> Result.ESTIMATES
    }
}
