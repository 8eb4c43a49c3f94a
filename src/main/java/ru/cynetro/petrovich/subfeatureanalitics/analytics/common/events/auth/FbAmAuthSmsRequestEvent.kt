/*
 * Builds the "sms_request" analytics event, which carries one flag, set at construction, telling
 * whether the account already exists.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.auth

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmAuthSmsRequestEvent(
    private val accountExists: Boolean
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "sms_request"

    /**
     * The getter builds a new one-entry list on each read, with the raw Boolean as its value.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf(
            "account_exists" to accountExists
        )
}
