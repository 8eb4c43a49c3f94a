/*
 * Loads the profile through getProfileFromApiUseCase and caches it in the view model's profile
 * field before returning it.
 */
package ru.cynetro.petrovich.profile.presentation.editprofile

import ru.cynetro.petrovich.profile.data.model.Profile
import validation3.NoParams
import profile.editprofile.EditProfileViewModel

suspend fun EditProfileViewModel.getProfile(): Profile {
    val result = getProfileFromApiUseCase.execute(NoParams)
    profile = result
    return result
}
