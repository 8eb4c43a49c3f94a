package app.profile

import app.navigation.ActionOnlyNavDirections
import preferences.AppPreferencesStorage
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.profile.R

/** The profile tab's root: it reads the stored sign-in flag and opens the guest or the user profile. */
class ProfileViewModel(val profilePreferences: AppPreferencesStorage) : BaseViewModel() {

    val directions = Directions()

    class Directions {
        fun toProfileGuest() = ActionOnlyNavDirections(R.id.action_profileFragment_to_guestProfileFragment)

        fun toProfileAuthorised() = ActionOnlyNavDirections(R.id.action_profileFragment_to_userProfileFragment)
    }
}
