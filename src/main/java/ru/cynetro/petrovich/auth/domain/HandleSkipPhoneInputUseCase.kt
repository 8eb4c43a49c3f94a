/*
 * Declares the input, which is a sign-in mode, and the five possible destinations for when the
 * user skips entering a phone.
 */
package ru.cynetro.petrovich.auth.domain

import ru.cynetro.petrovich.profile.presentation.signin.SignInMode

class HandleSkipPhoneInputUseCase {

    data class Params(
        val signInMode: SignInMode
    )

    enum class Result {
        DASHBOARD,
        PROFILE_WITH_STACK_DASHBOARD,
        PRODUCT_WITH_STACK_DASHBOARD,
        CART_WITH_STACK_DASHBOARD,
        ESTIMATES
    }

}
