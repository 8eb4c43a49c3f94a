package urlnavigation

import android.content.Context
import android.content.Intent
import app.deeplink.DeepLinkResolver
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.deeplinksandpush.model.AppOpenSource

/**
 * Where the app goes from its start: MainActivity, carrying the link the app was opened with (if
 * any) as its open source.
 */
interface SupportedUrlNavigation {
    val context: Context
    val supportedUrlTypesHelper: DeepLinkResolver

    fun getStartCommand(intent: Intent): NavigationCommand.ActivityCommand {
        val start = Intent().setClassName(context, "ru.cynetro.petrovich.presentation.mainscreen.MainActivity")
        intent.dataString?.let { url ->
            start.putExtra("extra_app_open_source", AppOpenSource.Deeplink(supportedUrlTypesHelper.resolve(url)))
        }
        return NavigationCommand.ActivityCommand(start)
    }
}
