package app.profile.delete

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/**
 * Роутинг для экрана удаления аккаунта
 */
interface DeleteProfileDestinations {

    /**
     * Deep-link command that the account deletion screen navigates to.
     */
    fun getDestination(): NavigationCommand.DeepLinkCommand

}
