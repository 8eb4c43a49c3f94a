/*
 * Only supplies the context and DeepLinkResolver properties that SupportedUrlNavigation declares,
 * and all behaviour comes from that interface.
 */
package app.navigation4

import android.content.Context
import app.deeplink.DeepLinkResolver
import urlnavigation.SupportedUrlNavigation

class SupportedUrlNavigationCommands(
    override val context: Context,
    override val supportedUrlTypesHelper: DeepLinkResolver
) : SupportedUrlNavigation
