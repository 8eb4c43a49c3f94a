package ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.events

import android.os.Bundle
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.AppsFlyerEventName

/**
 * The anonymous path carries no parameters, just the event name.
 */
class AfNoAuthClickEvent : BaseAppsFlyerEvent() {

    override fun getEventName(): String = AppsFlyerEventName.AUTHORIZATION_ANON.eventName

    override fun getEventParams(): Bundle = Bundle()
}
