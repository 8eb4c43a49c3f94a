package ru.cynetro.petrovich.util.customtabs

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

/** The browser that shows Custom Tabs on this device, or null when none does. */
object ChromeTabPackageResolver {
    fun resolvePackageName(context: Context): String? = CustomTabsClient.getPackageName(context, null)
}
