/*
 * Reports a completed registration with no parameters. Each read of eventParams returns a new
 * empty Bundle.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.events

import android.os.Bundle
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.AppsFlyerEventName

class AfRegistrationSuccessEvent : BaseAppsFlyerEvent() {

    override val eventName: String get() {
        return AppsFlyerEventName.REGISTRATION_REGISTERED.eventName
    }

    override val eventParams: Bundle get() {
        return Bundle()
    }
}
