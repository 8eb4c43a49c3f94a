/*
 * Describes a form_error analytics event that lists, for one screen, the fields that failed
 * validation and their error types.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.common

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType

class FbAmValidationErrorEvent(
    private val screenName: FbAmAnalyticScreenName,
    private val errorField: List<String>,
    private val errorType: List<FbAmValidatedErrorType>
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName get() = "form_error"

    /**
     * Both lists are flattened with joinToString's default comma-space separator, so fields a and
     * b become "a, b". Empty lists give empty text.
     */
    override val params get() = listOf(
        "screen_name" to screenName.screenName,
        "error_field" to errorField.joinToString(),
        "error_type" to errorType.map { it.paramValue }.joinToString()
    )
}
