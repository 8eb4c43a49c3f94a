/*
 * Plugs concrete dependencies into BaseEditContactViewModel through overrides and answers its
 * create and update hooks. The getters hand out the injected phone helper, validation use case and
 * repository, and only a created contact produces an analytics event.
 */
package app.contacts.edit

import contacts.repository.ContactRepository
import app.format.PhoneParser as PhoneNumberHelper
import ru.cynetro.petrovich.contacts.data.domain.ValidateAddOrEditContactFieldsUseCase
import ru.cynetro.petrovich.contacts.presentation.edit.BaseEditContactViewModel
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout.FbAmCheckoutContactAddEvent

class AddOrEditContactViewModel(
    private val phoneHelper: PhoneNumberHelper,
    private val validateAddOrEditContactFieldsUseCase: ValidateAddOrEditContactFieldsUseCase,
    private val repository: ContactRepository,
    private val analyticsManager: AnalyticsManager,
) : BaseEditContactViewModel() {

    /**
     * Returns the injected PhoneParser, imported here under the PhoneNumberHelper alias.
     */
    override fun getContactRepository(): PhoneNumberHelper = phoneHelper

    override fun getValidateContactFieldsUseCase(): ValidateAddOrEditContactFieldsUseCase =
        validateAddOrEditContactFieldsUseCase

    override fun getRepository(): ContactRepository = repository

    override fun onContactCreated() {
        // A new event object is built on every creation.
        analyticsManager.trackEvent(FbAmCheckoutContactAddEvent())
    }

    override fun onContactUpdated() {
        // Nothing is tracked when an existing contact is updated
    }
}
