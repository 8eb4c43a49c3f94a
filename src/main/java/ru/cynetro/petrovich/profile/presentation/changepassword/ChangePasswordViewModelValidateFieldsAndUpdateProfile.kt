/*
 * Suspending extension that runs the change-password field validation and then the profile update,
 * giving both use cases the same two passwords.
 */
package ru.cynetro.petrovich.profile.presentation.changepassword

import changepassword.ChangePasswordViewModel
import ru.cynetro.petrovich.profile.domain.UpdateProfileUseCase
import ru.cynetro.petrovich.profile.domain.ValidateChangePasswordFieldsUseCase

suspend fun ChangePasswordViewModel.validateFieldsAndUpdateProfile(
    oldPassword: String,
    newPassword: String
) = run {
    // The old password goes in as password and the new one as passwordConfirm, and the update
    // below uses the same mapping.
    validateChangePasswordFieldsUseCase.execute(
        ValidateChangePasswordFieldsUseCase.Params(
            password = oldPassword,
            passwordConfirm = newPassword
        )
    )

    // Because run yields its last expression, the function returns whatever this execute call
    // returns.
    updateProfileUseCase.execute(
        UpdateProfileUseCase.Params(
            password = oldPassword,
            passwordConfirm = newPassword
        )
    )
}
