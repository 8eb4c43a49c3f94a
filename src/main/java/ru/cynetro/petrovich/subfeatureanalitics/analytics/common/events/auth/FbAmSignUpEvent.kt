/*
 * Builds the "sign_up" analytics event from the screen the user came from.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.auth

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.auth.AnalyticLoginType

class FbAmSignUpEvent(private val previousScreen: FbAmAnalyticScreenName) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "sign_up"

    /**
     * The method parameter is always AnalyticLoginType.PHONE's value, whatever the caller did. The
     * login event, by contrast, takes its type from the caller.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf(
            "previous_screen" to previousScreen.screenName,
            "method" to AnalyticLoginType.PHONE.value
        )
}
