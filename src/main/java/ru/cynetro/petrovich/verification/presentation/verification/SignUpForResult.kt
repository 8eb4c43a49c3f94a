/*
 * Registers a user from the given names and phone, plus the view model's pinCode.
 */
package ru.cynetro.petrovich.verification.presentation.verification

import ru.cynetro.petrovich.auth.domain.SignUpUseCase
import ru.cynetro.petrovich.commoncore.data.model.Phone

internal suspend fun VerificationViewModel.signUpForResult(firstName: String, lastName: String, phone: Phone) {
    // Arguments are positional, so their order must match Params.
    signUpUseCase.execute(
        SignUpUseCase.Params(
            firstName,
            lastName,
            phone,
            pinCode
        )
    )
}
