package app.ui.contacts

import app.format.PhoneParser
import contacts.presentation.ContactFormViewModel

import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.contacts.data.domain.ValidateAddOrEditContactFieldsUseCase
import ru.cynetro.petrovich.contacts.data.model.Contact

/**
 * ViewModel for add or edit contact
 */
class AddOrEditContactViewModel(
    private val phoneHelper: PhoneParser,
    private val validateUseCase: ValidateAddOrEditContactFieldsUseCase
) : ContactFormViewModel() {
    /**
     * The base class asks for a PhoneParser under this name; the injected instance is returned
     * unchanged.
     */
    override fun getContactRepository(): PhoneParser = phoneHelper

    override fun getValidateContactFieldsUseCase(): ValidateAddOrEditContactFieldsUseCase = validateUseCase

    /**
     * @param [name] contact name
     * @param [phone] contact phone
     * @param [email] contact email
     * @return [Contact] with id = -1 and given name, phone and email
     */
    override suspend fun saveContact(
        name: String,
        phone: Phone,
        email: String
    ): Contact {
        // No storage call is made; the contact always gets id -1 and the given fields.
        return Contact(-1L, name, phone, email)
    }
}
