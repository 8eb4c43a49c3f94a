/*
 * Sends analytics events to the Firebase Analytics SDK. trackEvent reads the event's parameter
 * bundle and lets CommonParamsAnalyticManager work on it for Firebase-bound event types. It then
 * logs the bundle under the event's name.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase

import android.content.Context
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.Analytics
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.CommonParamsAnalyticManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.BaseFirebaseEvent

class FirebaseAnalytics(
    private val context: Context,
    private val commonParamsAnalyticManager: CommonParamsAnalyticManager
) : Analytics {

    /**
     * Looked up through getInstance on every access rather than stored in a field.
     */
    private val firebaseAnalytics: com.google.firebase.analytics.FirebaseAnalytics
        get() = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context)

    override fun trackEvent(event: BaseAnalyticsEvent) {
        // Read once into a local so that the same Bundle reaches both createGeneralParams and
        // logEvent. The shown event classes build a new Bundle each time eventParams is read.
        val params = event.eventParams
        // Only BaseFirebaseEvent and BaseFireBaseAndAppMetricaEvent subtypes go through
        // createGeneralParams. Any other event is logged with its own parameters only.
        if (event is BaseFirebaseEvent ||
            event is BaseFireBaseAndAppMetricaEvent
        ) {
            // The return value is ignored, so this call can only affect what is logged by changing
            // params in place.
            commonParamsAnalyticManager.createGeneralParams(params)
        }
        firebaseAnalytics.logEvent(event.eventName, params)
    }
}
