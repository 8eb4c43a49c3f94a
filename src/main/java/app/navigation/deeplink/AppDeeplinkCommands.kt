/*
 * Builds deep-link navigation commands for several destinations. Most methods format a
 * string-resource template with their arguments through Context.getString, parse the text into a
 * Uri and wrap it in a NavDeepLinkRequest with no action or MIME type, so the destination is
 * matched by URI alone. The document link is instead produced by the injected LinkResultFactory
 * from the normalized site domain. No state is kept between calls, so the methods can be called in
 * any order.
 */
package app.navigation.deeplink

import app.cart.navigation.CartViewModel
import app.links.LinkResultFactory
import androidx.navigation.NavDeepLinkRequest
import app.numeric.normalizeSiteUrl
import android.content.Context
import android.net.Uri
import androidx.navigation.NavOptions
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.estimatescore.data.model.SimpleEstimate
import ru.cynetro.petrovich.fav.presentation.FavoritesPage

class AppDeeplinkCommands(
    private val context: Context,
    private val documentDeeplinkHelper: LinkResultFactory
) : CartViewModel {

    override fun getDocumentDeeplink(): NavigationCommand.DeepLinkCommand {
        // The returned command comes entirely from buildAltLink; this method only normalizes the
        // configured domain first.
        val url = normalizeSiteUrl(context.getString(R.string.common_site_domain))
        return documentDeeplinkHelper.buildAltLink(url)
    }

    override fun navigateToCheckout(): NavigationCommand.DeepLinkCommand {
        // Formatting follows String.format rules: a placeholder with no matching argument, or one
        // of an incompatible type, makes getString throw.
        val uri = Uri.parse(
            context.getString(
                R.string.app_checkout_cart_deeplink_template,
                "CART"
            )
        )
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null), null)
    }

    override fun navigateToProductCard(id: Long, categoryId: Long): NavigationCommand.DeepLinkCommand {
        // id fills the first placeholder and categoryId the second, both passed as Long values.
        val uri = Uri.parse(
            context.getString(
                R.string.common_product_card_deeplink_template,
                id,
                categoryId
            )
        )
        return NavigationCommand.DeepLinkCommand(
            NavDeepLinkRequest(uri, null, null),
            null
        )
    }

    override fun navigateToCatalog(): NavigationCommand.DeepLinkCommand {
        val destinationId = FavoritesPage.PRODUCTS.name
        val uri = Uri.parse(
            context.getString(
                R.string.fav_favorites_page_deeplink_template,
                destinationId
            )
        )
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null), null)
    }

    override fun navigateToEstimate(estimate: SimpleEstimate): NavigationCommand.DeepLinkCommand {
        // Values fill the template positionally: id, title, product count, creation value, then
        // the literal true.
        val uri = Uri.parse(
            context.getString(
                R.string.profile_estimates_estimate_deeplink_template,
                estimate.id,
                estimate.title,
                estimate.countProducts,
                estimate.created,
                true
            )
        )
        // launchSingleTop reuses the estimate destination when it is already on top of the back
        // stack instead of stacking a second copy.
        return NavigationCommand.DeepLinkCommand(
            NavDeepLinkRequest(uri, null, null),
            NavOptions.Builder().setLaunchSingleTop(true).build()
        )
    }

    override fun navigateToCheckoutRecommendation(): NavigationCommand.DeepLinkCommand {
        val uri = Uri.parse(context.getString(R.string.app_checkout_recommendation_deeplink))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null), null)
    }

    override fun navigateToProductReviews(productId: Long): NavigationCommand.DeepLinkCommand {
        // The id is inserted as a String, so 42 becomes "42", and its placeholder must take a
        // string conversion, unlike the Long ids passed in navigateToProductCard.
        val uri = Uri.parse(
            context.getString(
                R.string.product_reviews_deeplink_template,
                productId.toString()
            )
        )
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null), null)
    }

    override fun navigateToCampaignsInfo(): NavigationCommand.DeepLinkCommand {
        val uri = Uri.parse(context.getString(R.string.campaigns_info_deeplink))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null), null)
    }
}
