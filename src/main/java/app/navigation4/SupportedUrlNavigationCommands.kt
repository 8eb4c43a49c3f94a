package app.navigation4

import android.content.Context
import app.deeplink.DeepLinkResolver
import urlnavigation.SupportedUrlNavigation

/**
 * Adds no members, so every SupportedUrlNavigation member keeps its interface default.
 */
class SupportedUrlNavigationCommands(
    private val context: Context,
    private val supportedUrlTypesHelper: DeepLinkResolver
) : SupportedUrlNavigation
