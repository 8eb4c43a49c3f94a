/*
 * Reports that authorization appeared. It carries only its name, with a new empty parameter Bundle
 * on each read.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.events

import android.os.Bundle
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.AppsFlyerEventName

class AfAuthAppearEvent : BaseAppsFlyerEvent() {

    override val eventName: String get() = AppsFlyerEventName.AUTHORIZATION_APPEAR.eventName

    override val eventParams: Bundle get() = Bundle()
}
