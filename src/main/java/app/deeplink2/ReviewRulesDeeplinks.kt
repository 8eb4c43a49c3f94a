/*
 * Builds the single outgoing link for review rules: a fixed bundled asset URL goes unencoded into
 * the outside-link template and is wrapped in a deep-link command with no NavOptions.
 */
package app.deeplink2

import android.content.Context
import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import app.review.create.OutDestinations
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class ReviewRulesDeeplinks(
    val context: Context
) : OutDestinations {

    override fun getDestinations(): NavigationCommand.DeepLinkCommand {
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.review_deeplink_outside, "file:///android_asset/ReviewRules.html"))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

}
