package ru.cynetro.petrovich.auth.domain

import ru.cynetro.petrovich.auth.presentation.signup.SignUpMode

class HandleSignUpSuccessUseCase {

    data class Params(
        val signUpMode: SignUpMode
    )

    /**
     * Same destinations as the sign-in success result, without PHONE_INPUT.
     */
    enum class Result {
        DASHBOARD,
        PROFILE_WITH_STACK_DASHBOARD,
        PRODUCT_WITH_STACK_DASHBOARD,
        CART_WITH_STACK_DASHBOARD,
        ESTIMATES
    }

}
