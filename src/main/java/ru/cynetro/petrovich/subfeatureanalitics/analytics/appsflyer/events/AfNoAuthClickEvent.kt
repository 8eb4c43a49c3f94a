/*
 * Reports the anonymous-authorization event, which has no parameters, so each read of eventParams
 * returns a new empty Bundle.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.events

import android.os.Bundle
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.AppsFlyerEventName

class AfNoAuthClickEvent : BaseAppsFlyerEvent() {

    override val eventName: String get() = AppsFlyerEventName.AUTHORIZATION_ANON.eventName

    override val eventParams: Bundle get() = Bundle()
}
