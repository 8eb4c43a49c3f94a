/*
 * Custom Tabs connection that asks the browser to warm up once connected and then unbinds itself,
 * so each binding lasts for that single call.
 */
package customtabs

import android.content.ComponentName
import android.content.Context
import android.os.RemoteException
import logging.ErrorLogger
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection

class ServiceUnbinder(val context: Context) : CustomTabsServiceConnection() {
    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        try {
            client.warmup(0)
        } catch (ignored: RemoteException) {
        } catch (throwable: Exception) {
            ErrorLogger.logError(throwable)
        }

        // Runs even when warmup throws, so the binding is always released.
        context.unbindService(this)
    }

    override fun onServiceDisconnected(componentName: ComponentName) {}
}
