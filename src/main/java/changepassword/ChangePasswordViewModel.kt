/*
 * Runs a password change as one load, whose result the screen observes through passwordResult.
 */
package changepassword

import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.profile.data.model.Profile
import ru.cynetro.petrovich.profile.domain.UpdateProfileUseCase
import ru.cynetro.petrovich.profile.domain.ValidateChangePasswordFieldsUseCase
import ru.cynetro.petrovich.profile.presentation.changepassword.validateFieldsAndUpdateProfile
import util.result.Result2

/** The new password of the signed-in user: checked with its confirmation, then saved with the profile. */
class ChangePasswordViewModel(
    val validateChangePasswordFieldsUseCase: ValidateChangePasswordFieldsUseCase,
    val updateProfileUseCase: UpdateProfileUseCase
) : BaseViewModel() {

    val passwordResult = SingleLiveEvent<Result2<Profile>>()

    /**
     * The first argument goes on as oldPassword and the second as newPassword to the imported
     * validateFieldsAndUpdateProfile extension. launchLoadData runs it, given passwordResult and
     * the flag true.
     */
    fun validateFieldsAndUpdateProfile(password: String, passwordConfirm: String) {
        launchLoadData(passwordResult, true) { validateFieldsAndUpdateProfile(oldPassword = password, newPassword = passwordConfirm) }
    }
}
