package profile.editprofile

import android.content.Context
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.profile.R

/** The screens that the profile's editing opens inside the profile part, by their deep links. */
class EditProfileInDestinations(private val context: Context) {

    /** The account's deletion, with the user's reason. */
    fun deleteProfileScreen() =
        NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(context.getString(R.string.profile_delete_deeplink).toUri(), null, null))
}
