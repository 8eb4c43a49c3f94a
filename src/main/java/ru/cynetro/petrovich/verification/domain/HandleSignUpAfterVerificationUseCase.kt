/*
 * Holds only the input and outcome types for a step that runs after verification; the class
 * declares no execution method.
 */
package ru.cynetro.petrovich.verification.domain

import ru.cynetro.petrovich.verification.presentation.verification.VerificationMode

class HandleSignUpAfterVerificationUseCase {

    data class Params(
        val verificationMode: VerificationMode?,
    )

    enum class Result {
        DASHBOARD,
        PROFILE_WITH_STACK_DASHBOARD,
        PRODUCT_WITH_STACK_DASHBOARD,
        CART_WITH_STACK_DASHBOARD
    }
}
