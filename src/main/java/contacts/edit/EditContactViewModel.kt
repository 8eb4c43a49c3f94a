/*
 * An edit-contact view model. It only supplies BaseEditContactViewModel with its collaborators:
 * the validation use case, the contact repository and the phone parser, each returned from the
 * matching override.
 */
package contacts.edit

import app.format.PhoneParser
import contacts.repository.ContactRepository
import ru.cynetro.petrovich.contacts.data.domain.ValidateAddOrEditContactFieldsUseCase
import ru.cynetro.petrovich.contacts.presentation.edit.BaseEditContactViewModel

class EditContactViewModel(
    private val phoneHelper: PhoneParser,
    private val validateAddOrEditContactFieldsUseCase: ValidateAddOrEditContactFieldsUseCase,
    private val repository: ContactRepository
) : BaseEditContactViewModel() {

    override fun getValidateContactFieldsUseCase(): ValidateAddOrEditContactFieldsUseCase = validateAddOrEditContactFieldsUseCase

    override fun getRepository(): ContactRepository = repository

    /**
     * This returns the PhoneParser given to the constructor. The ContactRepository comes from
     * getRepository instead.
     */
    override fun getContactRepository(): PhoneParser {
        return phoneHelper
    }
}
