/*
 * Exposes one deep-link navigation command through a read-only property.
 */
package guestprofile

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/**
 * Навигация из Гостя.
 */
interface GuestProfileDestinations {
  val destinations: NavigationCommand.DeepLinkCommand
}
