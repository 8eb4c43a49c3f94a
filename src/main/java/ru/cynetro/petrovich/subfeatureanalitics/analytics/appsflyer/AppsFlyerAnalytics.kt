/*
 * Sends analytics events to AppsFlyer through the SDK singleton. The host is configured when this
 * object is built, and init starts the SDK with the application. trackEvent copies each event's
 * parameters into a map and logs it under the event name. The uninstall token is forwarded to the
 * SDK with the application context.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer

import android.app.Application
import com.appsflyer.AppsFlyerLib
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.Analytics
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent

class AppsFlyerAnalytics(
    private val application: Application
) : Analytics {

    /**
     * Fetched and configured once per instance when the object is created, before init or any
     * event call.
     */
    private val appsFlyerAnalytics = AppsFlyerLib.getInstance().apply {
        setHost("", "appsflyersdk.com")
    }

    override fun init() {
        appsFlyerAnalytics.start(application)
    }

    override fun trackEvent(event: BaseAnalyticsEvent) {
        val eventParams = event.eventParams
        val evtParams = HashMap<String, Any?>()
        // Copies every Bundle entry into a HashMap because logEvent takes a map of values.
        for (key in eventParams.keySet()) {
            evtParams[key] = eventParams.get(key)
        }
        appsFlyerAnalytics.logEvent(
            application.applicationContext,
            event.eventName,
            evtParams
        )
    }

    override fun updateAfServerUninstallToken(refreshedToken: String) {
        appsFlyerAnalytics.updateServerUninstallToken(application.applicationContext, refreshedToken)
    }
}
