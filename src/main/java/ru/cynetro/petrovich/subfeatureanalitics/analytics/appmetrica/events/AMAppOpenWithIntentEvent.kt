/*
 * Event marking an app open, carrying the launching Intent, which may be null.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events

import android.content.Intent

class AMAppOpenWithIntentEvent(val intent: Intent?) : BaseAppMetricaEvent() {

    override val eventName: String
        get() = "APP_OPEN_WITH_INTENT"
}
