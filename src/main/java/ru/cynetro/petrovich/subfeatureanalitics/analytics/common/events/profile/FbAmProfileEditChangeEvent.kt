/*
 * Reports which profile fields were changed in one edit. Six flags are turned into a list of field
 * names, and that list is joined into one string parameter.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.profile

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmProfileEditChangeEvent(
    private val isFirstNameChange: Boolean,
    private val isLastNameChange: Boolean,
    private val isLoginChange: Boolean,
    private val isPhoneChange: Boolean,
    private val isEmailChange: Boolean,
    private val isPushChange: Boolean
) : BaseFireBaseAndAppMetricaEvent() {
    /**
     * Adds a name for each true flag in a fixed order, so the output doesn't depend on how many
     * fields changed.
     */
    private fun getChangedFields(): List<String> {
        val changedFields = mutableListOf<String>()
        if (isFirstNameChange) changedFields.add("first_name")
        if (isLastNameChange) changedFields.add("last_name")
        // Email is checked before login and phone, which is not the constructor order. For
        // example, login plus email gives "email, login".
        if (isEmailChange) changedFields.add("email")
        if (isLoginChange) changedFields.add("login")
        if (isPhoneChange) changedFields.add("phone")
        if (isPushChange) changedFields.add("push")
        return changedFields
    }

    override val eventName: String
        get() = "profile_edit_change"

    override val params: List<Pair<String, Any>>
        get() = listOf("changed_fields" to getChangedFields().joinToString())
}
