/*
 * Saves the form as a contact. It updates the contact when selectedContactId is set and adds a new
 * one otherwise. Subclasses supply the repository and can override the created and updated hooks.
 */
package ru.cynetro.petrovich.contacts.presentation.edit

import contacts.presentation.ContactFormViewModel
import contacts.repository.ContactRepository
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.contacts.data.model.Contact

abstract class BaseEditContactViewModel : ContactFormViewModel() {

    abstract fun getRepository(): ContactRepository

    override suspend fun saveContact(name: String, phone: Phone, email: String): Contact {
        return updateContactOnServer(name, phone, email)
    }

    open fun onContactCreated() {}

    open fun onContactUpdated() {}

    private suspend fun updateContactOnServer(name: String, phone: Phone, email: String): Contact {
        // Copying selectedContactId into a local keeps the null check and the update call on the
        // same value.
        val contactId = selectedContactId
        return if (contactId != null) {
            // The phone is stored as its full-number string, and the hooks run only after the
            // repository call has returned.
            val result = getRepository().updateContact(id = contactId, name = name, phone = phone.getFullNumber(), email = email)
            onContactUpdated()
            result
        } else {
            val result = getRepository().addContact(name = name, phone = phone.getFullNumber(), email = email)
            onContactCreated()
            result
        }
    }
}
