/*
 * Maps each estimate-navigator request to a navigation command, keeping no state beyond the
 * context and the link factory. Most methods format their arguments into a string resource and
 * parse the result into a NavDeepLinkRequest with null action and MIME type. openEstimates and
 * openStores instead route through normalizeSiteUrl and buildAltLink. Every call builds a fresh
 * command, so the methods may be called in any order and any number of times.
 */
package app.navigation.links

import android.content.Context
import androidx.core.net.toUri
import androidx.navigation.NavOptions
import app.links.LinkResultFactory
import app.estimates.ui.EstimateNavigator
import androidx.navigation.NavDeepLinkRequest
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyBarcodeType
import app.numeric.normalizeSiteUrl

class LoyaltyLinkProvider(
    private val context: Context,
    private val documentDeeplinkHelper: LinkResultFactory
) : EstimateNavigator {

    override fun openEstimates(): NavigationCommand.DeepLinkCommand {

        // Web routes are normalized to site URLs and wrapped by LinkResultFactory. In-app targets
        // are parsed directly into a NavDeepLinkRequest.
        val webDestination = context.getString(R.string.web_estimates_route).normalizeSiteUrl()
        return documentDeeplinkHelper.buildAltLink(webDestination)
    }

    override fun openEstimate(estimate: ListedEstimate): NavigationCommand.DeepLinkCommand {
        // The value multiplied by 1000 is what goes into the URI, not estimate.created itself; for
        // example, 1_700_000_000 is formatted as 1_700_000_000_000.
        val createdLong = estimate.created * 1000
        // The arguments are positional and must match the placeholders of estimate_target in
        // order. The title is formatted into the URI text as it stands, and the trailing false
        // fills the last slot.
        val uri = context.getString(
            R.string.estimate_target,
            estimate.id,
            estimate.title,
            estimate.countProducts,
            createdLong,
            false
        ).toUri()
        // This is the only command in the class that carries NavOptions. With launchSingleTop set,
        // navigating while this destination is already on top of the back stack reuses it instead
        // of stacking a second copy.
        return NavigationCommand.DeepLinkCommand(
            NavDeepLinkRequest(uri, null, null),
            NavOptions.Builder().setLaunchSingleTop(true).build()
        )
    }

    override fun openStores(): NavigationCommand.DeepLinkCommand {
        // Goes through the same normalize-then-buildAltLink path as openEstimates, only with the
        // store route resource.
        val webDestination = context.getString(R.string.web_store_route).normalizeSiteUrl()
        return documentDeeplinkHelper.buildAltLink(webDestination)
    }

    override fun openProfile(): NavigationCommand.DeepLinkCommand {
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(context.getString(R.string.main_profile_target).toUri(), null, null))
    }

    override fun openLogin(isLogout: Boolean): NavigationCommand.DeepLinkCommand {
        // The Boolean is formatted into the URI through its string form, so the auth target
        // receives true or false as text.
        val uri = context.getString(R.string.auth_target, isLogout).toUri()
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null))
    }

    override fun openWebPage(existingCardNumber: String): NavigationCommand.DeepLinkCommand {
        // The card number is inserted into the URI text as given; nothing here checks or encodes
        // it before toUri parses the result.
        val uri = context.getString(R.string.main_web_target, existingCardNumber).toUri()
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null))
    }

    //loyalty
    override fun openLoyaltyCard(): NavigationCommand.DeepLinkCommand {
        val uri = context.getString(R.string.main_loyalty_target).toUri()
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null))
    }

    override fun openLoyaltyBarcode(
        cardNumber: String,
        loyaltyBarcodeType: LoyaltyBarcodeType
    ): NavigationCommand.DeepLinkCommand {

        // The barcode type is formatted through its string form, so the URI carries whatever text
        // LoyaltyBarcodeType produces for that value.
        val uri = context.getString(R.string.loyalty_card_target, cardNumber, loyaltyBarcodeType).toUri()
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null))
    }

    override fun openScoreHistory(): NavigationCommand.DeepLinkCommand {
        // Takes no arguments, so the resource string is parsed as it stands.
        val uri = context.getString(R.string.main_score_target).toUri()
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null))
    }
}
