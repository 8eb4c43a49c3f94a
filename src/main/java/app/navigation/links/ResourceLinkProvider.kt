/*
 * Maps the estimate router's requests to navigation commands. Each method formats its argument
 * into a string resource, parses the result into a URI, and wraps it in a NavDeepLinkRequest with
 * null action and MIME type. A new command is built on every call, and the class keeps only the
 * context.
 */
package app.navigation.links

import android.content.Context
import androidx.core.net.toUri
import estimate.ui.EstimateRouter
import androidx.navigation.NavDeepLinkRequest
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class ResourceLinkProvider(
    private val context: Context
) : EstimateRouter {

    override fun navigateToRecommendedReplacements(estimateId: Long): NavigationCommand.DeepLinkCommand {
        // The estimate id is the only format argument, so the resource needs exactly one
        // placeholder for it.
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(context.getString(R.string.estimate_prescription_replacement_target, estimateId).toUri(), null, null))
    }

    override fun navigateToChangeQuantity(maxQuantity: Int): NavigationCommand.DeepLinkCommand {
        // Uses the same resource and the same -1 second argument as
        // CountLinkProvider.toChangeQuantityDialog, but takes an Int rather than a Long.
        val uri = context.getString(R.string.estimate_prescription_count_target, maxQuantity, -1).toUri()
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null))
    }

    /**
     * Uses an expression body with an inferred return type; the product code fills the single
     * placeholder of the product deep-link resource.
     */
    override fun productCard(productCode: Int) = NavigationCommand.DeepLinkCommand(
        NavDeepLinkRequest(context.getString(R.string.app_deeplink_product, productCode).toUri(), null, null))

    override fun catalog(estimateId: Long) = NavigationCommand.DeepLinkCommand(
        NavDeepLinkRequest(context.getString(R.string.estimate_catalog_deeplink, estimateId).toUri(), null, null))
}
