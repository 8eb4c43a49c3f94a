/*
 * Describes a form_error analytics event carrying a screen name, an error code and an error text.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.common

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

class FbAmServerErrorEvent(
    private val screenName: FbAmAnalyticScreenName,
    private val serverErrorCode: String,
    private val serverErrorMessage: String
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName get() = "form_error"

    /**
     * It shares the form_error name with the validation error event, so the error_code key is what
     * tells the two apart.
     */
    override val params get() = listOf(
        "screen_name" to screenName.screenName,
        "error_code" to serverErrorCode,
        "error_text" to serverErrorMessage
    )
}
