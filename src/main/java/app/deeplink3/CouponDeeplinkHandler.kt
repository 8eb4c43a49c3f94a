/*
 * Builds deep-link navigation commands for the coupon flow. The coupons list command comes from
 * the injected link factory. The coupon-count chooser builds its own NavDeepLinkRequest from a
 * formatted verification path.
 */
package app.deeplink3

import ru.cynetro.petrovich.R

import android.content.Context
import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import app.coupons.presentation.CouponsOutDestinations
import app.links.LinkResultFactory
import app.numeric.normalizeSiteUrl
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.verification.presentation.verification.VerificationState

class CouponDeeplinkHandler(private val context: Context, private val documentDeeplinkHelper: LinkResultFactory) :
        CouponsOutDestinations {
    override fun toCouponsScreen(): NavigationCommand.DeepLinkCommand {
        // The resource path is passed through normalizeSiteUrl before the factory turns it into a
        // command.
        val uri = normalizeSiteUrl(context.getString(R.string.coupons_path))
        return documentDeeplinkHelper.buildAltLink(uri)
    }

    override fun toChooseCouponCount(couponCount: Int, couponId: String, couponName: String): NavigationCommand.DeepLinkCommand {
        // Fourteen positional arguments are passed. Only couponId, couponCount, couponName and the
        // LOYALTY_BUY_COUPON state vary, and their order must match the placeholders in
        // loyalty_verification_path.
        val uri = Uri.parse(context.getString(R.string.loyalty_verification_path,
                "", 0, "",
                "", "",
                true, VerificationState.LOYALTY_BUY_COUPON,
                couponId, couponCount, 0,
                0, "", "",
                couponName))
        // Action and MIME type are null, so the request matches on the URI alone.
        val request = NavDeepLinkRequest(uri, null, null)
        return NavigationCommand.DeepLinkCommand(request, null)
    }

}
