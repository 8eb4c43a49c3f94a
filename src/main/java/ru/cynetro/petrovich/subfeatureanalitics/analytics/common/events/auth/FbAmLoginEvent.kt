/*
 * Builds the "login" analytics event from two constructor values. Both are turned into plain
 * parameter values only when params is read.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.auth

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.auth.AnalyticLoginType

class FbAmLoginEvent(
    private val previousScreen: FbAmAnalyticScreenName,
    private val type: AnalyticLoginType
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "login"

    /**
     * Sends the screen's screenName string and the login type's value, not the enum or screen
     * objects themselves. A new list is built on every read.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf(
            "previous_screen" to previousScreen.screenName,
            "method" to type.value
        )
}
