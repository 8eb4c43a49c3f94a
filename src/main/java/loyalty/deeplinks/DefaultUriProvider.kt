/*
 * Builds deep-link navigation commands for the comparison list and for the catalog from URI
 * strings stored in resources, each request carrying only a URI with no action or MIME type.
 * destinations builds a new command on every read, and catalog builds one on every call.
 */
package loyalty.deeplinks

import ru.cynetro.petrovich.R

import android.content.Context
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import compare.presentation.CompareOutDestinations
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class DefaultUriProvider(
    private val context: Context
) : CompareOutDestinations {

    override val destinations: NavigationCommand.DeepLinkCommand get() {
        val uriDescription = context.getString(R.string.compare_list_uri).toUri()

        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uriDescription, null, null), null)
    }

    override fun catalog() =
        NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(context.getString(R.string.compare_catalog_uri).toUri(), null, null), null)

}
