package ru.cynetro.petrovich.core.tracking.events.analytics.validation

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** A sign-in or registration form was refused: each refused field with its reason. */
class ValidationErrorEvent(private val errorData: String) : CartEvent() {
    override val eventName: String
        get() = "form_error"
    override val params: List<Pair<String, Any?>>
        get() = listOf("error_data" to errorData)
}
