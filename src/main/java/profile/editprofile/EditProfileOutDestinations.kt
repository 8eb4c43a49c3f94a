/*
 * Exposes one deep-link navigation command the edit-profile screen can leave through.
 */
package profile.editprofile

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface EditProfileOutDestinations {
    val destination: NavigationCommand.DeepLinkCommand
}
