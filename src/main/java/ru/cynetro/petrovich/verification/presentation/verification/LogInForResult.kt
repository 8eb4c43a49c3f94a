/*
 * Runs the login use case with no parameters and returns nothing.
 */
package ru.cynetro.petrovich.verification.presentation.verification

import validation3.NoParams

internal suspend fun VerificationViewModel.logInForResult() {
    logInUseCase.execute(NoParams)
}
