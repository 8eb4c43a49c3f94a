/*
 * Reports a checkout started from the cart under the cart-start-transaction name, with an empty
 * parameter Bundle on every read.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.events

import android.os.Bundle
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.AppsFlyerEventName

class AfCartCheckoutEvent : BaseAppsFlyerEvent() {

    override val eventName: String get() {
        return AppsFlyerEventName.CART_START_TRANSACTION.eventName
    }

    override val eventParams: Bundle get() = Bundle()
}
