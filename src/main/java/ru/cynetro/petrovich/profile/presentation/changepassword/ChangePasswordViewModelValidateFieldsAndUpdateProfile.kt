package ru.cynetro.petrovich.profile.presentation.changepassword

import ru.cynetro.petrovich.profile.domain.UpdateProfileUseCase
import ru.cynetro.petrovich.profile.domain.ValidateChangePasswordFieldsUseCase

/**
 * If validation throws, this call ends there and the profile update is never sent; otherwise it
 * returns the update's result.
 */
suspend fun ChangePasswordViewModel.validateFieldsAndUpdateProfile(
    oldPassword: String,
    newPassword: String
) = run {
    validateChangePasswordFieldsUseCase.execute(
        ValidateChangePasswordFieldsUseCase.ChangePasswordParams(
            oldPassword = oldPassword,
            newPassword = newPassword
        )
    )

    updateProfileUseCase.execute(
        UpdateProfileUseCase.ProfileUpdateParams(
            password = oldPassword,
            passwordConfirm = newPassword
        )
    )
}
