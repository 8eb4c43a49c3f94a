package app.di.provider

import android.content.Context
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/** The support sheet's ways out, by the app's links: the call request and the support chat about an order. */
class ProvidedInstance(private val context: Context) {

    private fun link(id: Int, vararg args: Any?) =
        NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(context.getString(id, *args).toUri(), null, null))

    fun requestCallScreen() = link(R.string.profile_call_request_deeplink, "")

    fun chatScreen(orderId: String?) = NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(context.getString(R.string.profile_chat_deeplink)
        .toUri().buildUpon().appendQueryParameter("orderNumber", orderId.orEmpty()).build(), null, null))
}
