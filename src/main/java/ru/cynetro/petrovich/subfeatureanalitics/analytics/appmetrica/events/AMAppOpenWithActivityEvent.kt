/*
 * Event marking an app open from an Activity, carrying that Activity and its optional saved state.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events

import android.app.Activity
import android.os.Bundle

class AMAppOpenWithActivityEvent(
    val activity: Activity,
    val savedInstanceState: Bundle?
) : BaseAppMetricaEvent() {

    override val eventName: String
        get() = "APP_OPEN_WITH_ACTIVITY"
}
