/*
 * Supplies the auth SMS code length to the view model.
 */
package ru.cynetro.petrovich.verification.presentation.verification

import validation3.NoParams

internal suspend fun VerificationViewModel.getAuthSmsCodeLength(): Int {
    val length = getAuthSmsCodeLengthUseCase(NoParams)
    // Zero or negative becomes 4, while 6 stays 6.
    return if (length > 0) length else 4
}
