/*
 * Supplies the guest profile screen's route by formatting a fixed marker string into a resource
 * URI.
 */
package app.navigation.links

import android.content.Context
import androidx.core.net.toUri
import guestprofile.GuestProfileDestinations
import androidx.navigation.NavDeepLinkRequest
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class NotAuthorizedLinkProvider(
    private val context: Context
) : GuestProfileDestinations {

    /**
     * Because this is a getter, each read formats the resource again and builds a new command
     * rather than returning a cached one.
     */
    override val destinations: NavigationCommand.DeepLinkCommand get() {
        val uri = context.getString(R.string.guest_profile_target, "NOT_AUTHORIZED_PROFILE")
            .toUri()
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null))
    }
}
