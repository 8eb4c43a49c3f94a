package ru.cynetro.petrovich.auth.domain

import ru.cynetro.petrovich.profile.presentation.signin.SignInMode

class HandleSignInByEmailOrLoginSuccessUseCase {

    data class Params(
        val profilePhone: String?,
        val signInMode: SignInMode
    )

    /**
     * Only this result set includes PHONE_INPUT; the sign-up and skip-phone results do not.
     */
    enum class Result {
        PHONE_INPUT,
        DASHBOARD,
        PROFILE_WITH_STACK_DASHBOARD,
        PRODUCT_WITH_STACK_DASHBOARD,
        CART_WITH_STACK_DASHBOARD,
        ESTIMATES
    }

}
