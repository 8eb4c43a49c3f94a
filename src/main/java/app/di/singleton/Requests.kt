package app.di.singleton

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand.DeepLinkCommand

/**
 * Each method only returns a DeepLinkCommand. Navigating with it is left to the caller.
 */
interface Requests {
    fun loadDefault(): DeepLinkCommand
    fun loadById(markId: Long): DeepLinkCommand
    fun loadHistory(): DeepLinkCommand
    fun loadRecent(): DeepLinkCommand
    fun loadFavorites(): DeepLinkCommand
    fun loadOrders(): DeepLinkCommand
    fun searchByText(text: String): DeepLinkCommand
    fun searchWithParams(catId :Long, idMan :Long, dbId :Long, keywords :String ):DeepLinkCommand

    fun loadNotifications(): DeepLinkCommand
    fun loadProfile(): DeepLinkCommand
    fun loadSettings(): DeepLinkCommand
}
