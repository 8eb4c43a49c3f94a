package app.navigation.links

import android.content.Context
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest as BrowserRequest
import app.review.create.OutDestinations
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/** Where the review and question forms' "rules" link leads. */
class ReviewRulesLinkProvider(
    private val context: Context
) : OutDestinations {
    override fun getDestinations(): NavigationCommand.DeepLinkCommand =
        NavigationCommand.DeepLinkCommand(BrowserRequest(context.getString(R.string.review_rules_target).toUri(), null, null))
}
