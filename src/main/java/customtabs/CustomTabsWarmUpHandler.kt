/*
 * On a restore-state UI event, finds the default handler for plain http links and, if that package
 * offers a Custom Tabs service, binds to it through a ServiceUnbinder so the browser can warm up
 * before it is used. The context is held weakly, so nothing happens once it has been collected.
 * All other events are ignored.
 */
package customtabs

import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabsClient
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import java.lang.ref.WeakReference
import ui.events.EventHandler
import ui.events.UiEvent

class CustomTabsWarmUpHandler(context: Context) : EventHandler {
    private val contextRef: WeakReference<Context> = WeakReference(context)

    override fun handle(event: UiEvent) {
        when (event) {
            is UiEvent.RestoreStateEvent -> {
                contextRef.get()?.let { context ->
                    // Binds to the Custom Tabs service of the default browser, if it has one
                    val packageManager = context.packageManager
                    // Get default VIEW intent handler.
                    val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
                    // Null when no activity handles the intent; the list then stays empty and
                    // control falls through to the warning.
                    val defaultViewHandlerInfo: ResolveInfo? = packageManager.resolveActivity(activityIntent, 0)
                    var defaultViewHandlerPackageName: String? = null
                    if (defaultViewHandlerInfo != null) {
                        defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName
                    }
                    // Holds at most the default handler's package, so the loop below runs zero or
                    // one time.
                    var packagesSupportingCustomTabs: MutableList<String> = ArrayList()
                    if (defaultViewHandlerPackageName != null) {
                        packagesSupportingCustomTabs.add(defaultViewHandlerPackageName)
                    }
                    val serviceIntent = Intent("android.support.customtabs.action.CustomTabsService")
                    for (packageName in packagesSupportingCustomTabs) {
                        serviceIntent.setPackage(packageName)
                        // Only a package that answers the Custom Tabs service action is bound, and
                        // return@let ends the search there, skipping the warning.
                        if (packageManager.resolveService(serviceIntent, 0) != null) {
                            val packageToBind = packageName
                            if (packageToBind != null) {
                                val applicationContext = context.applicationContext
                                // A SecurityException from binding is swallowed, so the restore
                                // goes on without a warm-up.
                                try {
                                    val connection = ServiceUnbinder(applicationContext)
                                    // Binds with BIND_WAIVE_PRIORITY, which keeps the browser process
                                    // from being raised to this app's scheduling and memory priority.
                                    CustomTabsClient.bindCustomTabsServicePreservePriority(applicationContext, packageToBind, connection)
                                } catch (ex: SecurityException) {
                                }
                            }
                            return@let
                        }
                    }
                    // Reached only when nothing was bound; on API 30 and above, package visibility
                    // rules can hide other apps, so a hint is logged.
                    if (Build.VERSION.SDK_INT >= 30) {
                        Log.w("CustomTabsClient", "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName.")
                    }
                }
            }
            else -> {}
        }
    }
}
