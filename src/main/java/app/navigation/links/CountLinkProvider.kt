/*
 * Turns a maximum quantity into a navigation command. It formats a string resource into a URI and
 * wraps that URI in a NavDeepLinkRequest with a null action and MIME type.
 */
package app.navigation.links

import android.content.Context
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import profile.replacements.OutDestinations
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class CountLinkProvider(
    private val context: Context
) : OutDestinations {
    override fun toChangeQuantityDialog(maxQuantity: Long): NavigationCommand.DeepLinkCommand {
        // The -1 fills the resource's second placeholder.
        // ResourceLinkProvider.navigateToChangeQuantity formats the same resource with the same
        // -1, but takes an Int.
        val uri = context.getString(R.string.estimate_prescription_count_target, maxQuantity, -1).toUri()
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null))
    }
}
