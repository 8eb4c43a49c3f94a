/*
 * Exposes a deep-link navigation command as the implementer's view state.
 */
package ui.dialog2

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface ViewStateProvider {

    val viewState: NavigationCommand.DeepLinkCommand
}
