/*
 * Builds navigation targets for the order screen. The cancel dialog and the payment page use
 * action classes, the documents list uses a NavDirections built by hand, and the cart uses a deep
 * link command, which is the only target that needs the Context.
 */
package app.order.navigation

import android.content.Context
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkRequest
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalog.presentation.instructions.base.DocumentItem
import ru.cynetro.petrovich.orderscore.data.model.CancelOrderReason

/** The order screen's own destinations: its cancel dialog, its documents, the payment page; and the cart. */
class IntentLauncher(private val context: Context) {
    /**
     * The reasons list becomes an array for the action's argument.
     */
    fun toCancelOrderDialog(clue: String, orderId: String, reasons: List<CancelOrderReason>): NavDirections =
        ActionOrderFragmentToCancelOrderDialog(clue, orderId, reasons.toTypedArray())

    /**
     * The bundle keys orderId, documents and orderClue are plain strings here, so they must match
     * the argument names the documents list reads.
     */
    fun toDocuments(documents: List<DocumentItem>, orderId: String, orderClue: String): NavDirections = object : NavDirections {
        override val actionId = R.id.action_orderFragment_to_orderDocumentsListFragment
        override val arguments = bundleOf("orderId" to orderId, "documents" to documents.toTypedArray(), "orderClue" to orderClue)
    }

    fun toPaymentWebView(url: String, finishOnReturn: Boolean): NavDirections =
        ActionOrderFragmentToPaymentWebViewFragment(url, finishOnReturn)

    /**
     * The cart link string is read from resources on each call and parsed into a URI for the
     * request.
     */
    fun toCart() = NavigationCommand.DeepLinkCommand(NavDeepLinkRequest.Builder.fromUri(context.getString(R.string.app_deeplink_cart).toUri()).build())
}
