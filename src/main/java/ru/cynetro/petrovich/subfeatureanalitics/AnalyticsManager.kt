/*
 * Fans analytics work out to four SDK wrappers held in one list, which is built at construction.
 * initAnalytics calls init on each wrapper in list order. trackEvent sends every event to each
 * wrapper whose EventType the event lists. User properties bypass the list and go straight to the
 * Firebase SDK, and the uninstall token reaches only the AppsFlyer wrapper.
 */
package ru.cynetro.petrovich.subfeatureanalitics

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics as FirebaseSdkAnalytics
import ru.cynetro.petrovich.analytics.model.AnalyticsProperty
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.AppMetricaAnalytics
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.AppsFlyerAnalytics
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.Analytics
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.EventType
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.CommonParamsAnalyticManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.FirebaseAnalytics
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.GalvenorAnalytics

class AnalyticsManager(
    private val application: Application,
    commonParamsAnalyticManager: CommonParamsAnalyticManager
) {

    /**
     * Filled once in the init block and never changed afterwards. Its order is the order used by
     * initAnalytics, by tracking and by token updates.
     */
    private val analyticsList = ArrayList<Analytics>()

    /**
     * Every event goes to the services in this order: Galvenor, AppMetrica, AppsFlyer, Firebase.
     */
    init {
        analyticsList += GalvenorAnalytics(application)
        analyticsList += AppMetricaAnalytics(application, commonParamsAnalyticManager)
        analyticsList += AppsFlyerAnalytics(application)
        analyticsList += FirebaseAnalytics(application, commonParamsAnalyticManager)
    }

    fun initAnalytics() {
        analyticsList.forEach {
            it.init()
        }
    }

    /**
     * Events form the outer loop. For events A and B, every wrapper receives A before any wrapper
     * receives B.
     */
    fun trackEvent(vararg events: BaseAnalyticsEvent) {
        events.forEach { item ->
            analyticsList.forEach {
                checkedTrackEvent(it, item)
            }
        }
    }

    /** Sets the signed-in user's properties (ids, card number) in Firebase Analytics. */
    fun track(vararg properties: AnalyticsProperty) {
        // Each property gets its own getInstance lookup and one setUserProperty call. No
        // properties means no calls.
        properties.forEach { FirebaseSdkAnalytics.getInstance(application).setUserProperty(it.name, it.value) }
    }

    /**
     * Type-checks every list entry, so only AppsFlyerAnalytics instances get the token and the
     * others are skipped.
     */
    fun updateAfServerUninstallToken(refreshedToken: String) {
        analyticsList.forEach {
            if (it is AppsFlyerAnalytics) it.updateAfServerUninstallToken(refreshedToken)
        }
    }

    /**
     * The wrapper's runtime type decides which EventType must be in event.types. For example, an
     * event with types {FIREBASE} reaches only the Firebase wrapper, and empty types reach none.
     * An Analytics of any other type matches no branch and gets nothing.
     */
    private fun checkedTrackEvent(trackEventAnalytics: Analytics, event: BaseAnalyticsEvent) {
        when (trackEventAnalytics) {
            is AppMetricaAnalytics -> {
                if (event.types.contains(EventType.APP_METRICA)) {
                    trackEventAnalytics.trackEvent(event)
                }
            }
            is GalvenorAnalytics -> {
                if (event.types.contains(EventType.GALVENOR)) {
                    trackEventAnalytics.trackEvent(event)
                }
            }
            is AppsFlyerAnalytics -> {
                if (event.types.contains(EventType.APPSFLYER)) {
                    trackEventAnalytics.trackEvent(event)
                }
            }
            is FirebaseAnalytics -> {
                if (event.types.contains(EventType.FIREBASE)) {
                    trackEventAnalytics.trackEvent(event)
                }
            }
        }
    }
}
