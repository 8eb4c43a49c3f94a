/*
 * Reports a successful login and records how the user signed in.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.events

import android.os.Bundle
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.AppsFlyerEventName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.AppsFlyerParamName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.auth.AnalyticLoginType

class AfLoginSuccessEvent(
    private val loginType: AnalyticLoginType
) : BaseAppsFlyerEvent() {

    override val eventName: String get() = AppsFlyerEventName.AUTHORIZATION_LOGIN.eventName

    /**
     * Puts the login type's value string under the TYPE parameter key, building a new Bundle on
     * each read, so the event always carries exactly one parameter.
     */
    override val eventParams: Bundle get() {
        return Bundle().apply {
            putString(AppsFlyerParamName.TYPE.paramName, loginType.value)
        }
    }
}
