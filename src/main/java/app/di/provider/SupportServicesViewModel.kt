/*
 * Turns the support-services dialog's choices into navigation commands. An external URL becomes a
 * view intent started as an activity, while the callback and chat choices go to destinations built
 * by inDestinations.
 */
package app.di.provider

import android.content.Intent
import android.net.Uri
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.chat.presentation.supportservices.SupportMessagesSource

class SupportServicesViewModel(
    val inDestinations: ProvidedInstance
) : BaseViewModel() {

    /**
     * Wraps the URL in an ACTION_VIEW intent flagged to start in a new task and hands it to
     * navigate as an activity command. Uri.parse does not check that the string is well formed.
     */
    fun openUrl(url: String) {
        navigate(
            NavigationCommand.ActivityCommand(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        )
    }

    /** The call request screen. */
    fun onRequestCallBackChosen(orderId: String?) = navigate(inDestinations.requestCallScreen())

    /** The support chat, about the order when there is one. */
    fun onOpenSupportChatChosen(orderId: String?, source: SupportMessagesSource) = navigate(inDestinations.chatScreen(orderId))
}
