/*
 * Supplies BaseEditContactViewModel with its phone parser, field-validation use case and contact
 * repository, and adds checkout analytics. Creating a contact sends FbAmCheckoutContactAddEvent;
 * updating one sends nothing.
 */
package checkout.contact

import app.format.PhoneParser
import contacts.repository.ContactRepository
import ru.cynetro.petrovich.contacts.data.domain.ValidateAddOrEditContactFieldsUseCase
import ru.cynetro.petrovich.contacts.presentation.edit.BaseEditContactViewModel
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout.FbAmCheckoutContactAddEvent

class CheckoutEditContactViewModel(
    private val phoneHelper: PhoneParser,
    private val validateAddOrEditContactFieldsUseCase: ValidateAddOrEditContactFieldsUseCase,
    private val repository: ContactRepository,
    private val analyticsManager: AnalyticsManager
) : BaseEditContactViewModel() {

    /**
     * Returns the PhoneParser; the ContactRepository is returned by getRepository.
     */
    override fun getContactRepository(): PhoneParser {
        return phoneHelper
    }

    override fun getValidateContactFieldsUseCase(): ValidateAddOrEditContactFieldsUseCase {
        return validateAddOrEditContactFieldsUseCase
    }

    override fun getRepository(): ContactRepository {
        return repository
    }

    /**
     * Each call sends one FbAmCheckoutContactAddEvent through the analytics manager.
     */
    override fun onContactCreated() {
        analyticsManager.trackEvent(FbAmCheckoutContactAddEvent())
    }

    override fun onContactUpdated() {
        // do nothing
    }
}
