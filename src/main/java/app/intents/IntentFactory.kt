/*
 * Builds the Android Intents the app uses to hand off to other apps, and wraps each one in a
 * NavigationCommand for the navigation layer to launch. The companion builders need no Context, so
 * they can be called without an instance. openAppSettings and the store-page properties read
 * context.packageName, so they need an IntentFactory. Each call or property read builds a new
 * Intent.
 */
package app.intents

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class IntentFactory(val context: Context) {

    companion object {
        /** Opens [uri] in the app [packageName]. */
        fun create(uri: String, packageName: String): Intent =
            Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName)

        fun viewUrl(url: String): NavigationCommand.ActivityCommand {
            return NavigationCommand.ActivityCommand(
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
            )
        }

        fun dialPhone(phoneNumber: String): NavigationCommand.ActivityCommand {
            return NavigationCommand.ActivityCommand(
                Intent(Intent.ACTION_DIAL).apply {
                    // Uri.fromParts encodes the number as the scheme-specific part of a tel: URI,
                    // so a character such as # is escaped instead of starting a fragment.
                    data = Uri.fromParts("tel", phoneNumber, null)
                    // FLAG_ACTIVITY_NEW_TASK lets the dialler be started from a Context that is
                    // not an Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        }

        fun shareText(url: String): NavigationCommand.ChooserCommand {
            return NavigationCommand.ChooserCommand(
                Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, url)
                }
            )
        }

        fun playVideo(url: String): NavigationCommand.ActivityCommand {
            return NavigationCommand.ActivityCommand(
                Intent().apply {
                    action = Intent.ACTION_VIEW
                    // setDataAndType sets both values together, because calling setData and
                    // setType separately would make each one clear the other.
                    setDataAndType(Uri.parse(url), "video/*")
                }
            )
        }
    }

    fun openAppSettings(): NavigationCommand.ActivityCommand {
        return NavigationCommand.ActivityCommand(
            Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${context.packageName}")
            )
        )
    }

    /** The app's page in the device's market app (Google Play). */
    val playMarket: NavigationCommand.ActivityCommand
        get() = NavigationCommand.ActivityCommand(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))

    /** The app's page in Huawei AppGallery. */
    val appGallery: NavigationCommand.ActivityCommand
        get() = NavigationCommand.ActivityCommand(Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=${context.packageName}")))
}
