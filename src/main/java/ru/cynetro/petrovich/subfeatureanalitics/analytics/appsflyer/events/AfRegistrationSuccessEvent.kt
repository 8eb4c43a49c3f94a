package ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.events

import android.os.Bundle
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.AppsFlyerEventName

/**
 * A successful registration sends no parameters, only its event name.
 */
class AfRegistrationSuccessEvent : BaseAppsFlyerEvent() {

    override fun getEventName(): String {
        return AppsFlyerEventName.REGISTRATION_REGISTERED.eventName
    }

    override fun getEventParams(): Bundle {
        return Bundle()
    }
}
