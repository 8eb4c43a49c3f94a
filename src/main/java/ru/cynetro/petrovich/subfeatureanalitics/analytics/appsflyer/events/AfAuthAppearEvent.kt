package ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.events

import android.os.Bundle
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.AppsFlyerEventName

/**
 * Carries no parameters; only the event name is reported.
 */
class AfAuthAppearEvent : BaseAppsFlyerEvent() {

    override fun getEventName(): String = AppsFlyerEventName.AUTHORIZATION_APPEAR.eventName

    override fun getEventParams(): Bundle = Bundle()
}
