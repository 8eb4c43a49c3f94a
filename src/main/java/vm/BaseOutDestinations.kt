package vm

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.orderscore.data.model.Order
import ru.cynetro.petrovich.profile.R

/** The screens the profile tabs lead to, each by its deep link. */
class BaseOutDestinations(private val context: Context) {

    private fun link(id: Int, vararg args: Any?) =
        NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(context.getString(id, *args).toUri(), null, null))

    fun citySelectionScreen() = link(R.string.profile_city_deeplink)

    fun bottomSheetScreen() = link(R.string.profile_orders_deeplink)

    fun feedbackScreen() = link(R.string.profile_feedback_deeplink)

    fun callScreen() = link(R.string.profile_call_request_deeplink, "")

    fun chatScreen() = link(R.string.profile_chat_deeplink)

    fun ordersScreen() = link(R.string.profile_orders_deeplink)

    fun orderScreen(order: Order) =
        link(R.string.order_target, order.orderClue, order.hash, "", order.order1cNumber, order.created)

    fun webPageScreen(url: String) = link(R.string.review_deeplink_outside, Uri.encode(url))

    /** The loyalty programmes' details, where one is chosen. */
    fun toLoyaltyDetails() = link(R.string.profile2_loyalty_choose_deeplink)

    /** The club card's PIN sheet, once the PIN is sent. */
    fun enterPincodeScreen() = link(R.string.profile2_club_card_pincode_deeplink)
}
