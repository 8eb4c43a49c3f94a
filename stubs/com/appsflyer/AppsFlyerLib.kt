// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk). The served SDK can't send its events on a JVM: it
// unpacks encrypted code into a dex and loads it with InMemoryDexClassLoader, so its sending thread dies on the first
// in-app event. The attribution service can't be had here either: this stand-in keeps what the app sets, writes each
// in-app event to the log and sends nothing. A deep link is read from the parameters of the link that starts an
// activity (deep_link_value, af_dp ...), as a long OneLink carries them; a short one would need the service.
// Only the members the app calls are here.
package com.appsflyer

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult

/** The conversion data callback of init; the app passes none. */
interface AppsFlyerConversionListener

class AppsFlyerLib private constructor() {
    private var devKey: String? = null
    private var host: String? = null
    private var androidId: String? = null
    private var collectAndroidId = false
    private var currencyCode: String? = null
    private var deepLinkListener: DeepLinkListener? = null

    fun init(key: String, conversionListener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        devKey = key
        return this
    }

    fun start(context: Context) {
        Log.d(TAG, "started, key $devKey, host $host")
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                val link = activity.intent?.data
                if (savedInstanceState == null && link != null && link.isHierarchical) {
                    val values = link.queryParameterNames.associateWith { link.getQueryParameter(it).orEmpty() }
                    val found = values.containsKey("deep_link_value") || values.containsKey("af_dp")
                    val status = if (found) DeepLinkResult.Status.FOUND else DeepLinkResult.Status.NOT_FOUND
                    deepLinkListener?.onDeepLinking(DeepLinkResult(status, DeepLink(values)))
                }
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun setHost(hostPrefix: String, hostName: String) {
        host = if (hostPrefix.isEmpty()) hostName else "$hostPrefix.$hostName"
    }

    /** This host has no OAID provider. */
    fun setCollectOaid(collect: Boolean) {}

    /** The stand-in reads no IMEI. */
    fun setCollectIMEI(collect: Boolean) {}

    fun setCollectAndroidID(collect: Boolean) {
        collectAndroidId = collect
    }

    fun setAndroidIdData(id: String?) {
        androidId = id
    }

    fun setCurrencyCode(code: String) {
        currencyCode = code
    }

    fun subscribeForDeepLink(listener: DeepLinkListener) {
        deepLinkListener = listener
    }

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any?>?) {
        val device = if (collectAndroidId) androidId else null
        Log.d(TAG, "$eventName $eventValues currency $currencyCode device $device")
    }

    fun updateServerUninstallToken(context: Context, token: String) {
        Log.d(TAG, "uninstall token $token")
    }

    companion object {
        private const val TAG = "AppsFlyer"
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
