/*
 * Chooses where navigation goes after a successful sign-in by email or login, checking the
 * profile's phone before looking at the sign-in mode.
 */
package ru.cynetro.petrovich.auth.domain

import ru.cynetro.petrovich.profile.presentation.signin.SignInMode

class HandleSignInByEmailOrLoginSuccessUseCase {

    data class Params(
        val profilePhone: String?,
        val signInMode: SignInMode
    )

    enum class Result {
        PHONE_INPUT,
        DASHBOARD,
        PROFILE_WITH_STACK_DASHBOARD,
        PRODUCT_WITH_STACK_DASHBOARD,
        CART_WITH_STACK_DASHBOARD,
        ESTIMATES
    }

    /** A profile without a phone is asked for one first; else the mode says where the sign-in returns. */
    fun execute(params: Params): Result = if (params.profilePhone.isNullOrBlank()) Result.PHONE_INPUT else when (params.signInMode) {
        // The when has no else branch, so a new SignInMode value will not compile until it gets a
        // branch here. A phone made only of spaces still counts as missing and leads to
        // PHONE_INPUT.
        SignInMode.START_FLOW -> Result.DASHBOARD
        SignInMode.NOT_AUTHORIZED_PROFILE -> Result.PROFILE_WITH_STACK_DASHBOARD
        SignInMode.ADD_TO_ESTIMATE -> Result.PRODUCT_WITH_STACK_DASHBOARD
        SignInMode.CART -> Result.CART_WITH_STACK_DASHBOARD
        SignInMode.ESTIMATES -> Result.ESTIMATES
    }

}
