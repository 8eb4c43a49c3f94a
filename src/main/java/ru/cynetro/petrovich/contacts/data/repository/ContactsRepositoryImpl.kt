/*
 * Adapts the ContactsApi calls to the ContactRepository interface: each method forwards its
 * arguments to one apiService call, reads the response's data, and converts API records to Contact
 * through contactMapper.
 */
package ru.cynetro.petrovich.contacts.data.repository

import contact.ContactInfo
import app.contacts4.ContactsApi
import app.contacts2.ContactMapper
import contacts.repository.ContactRepository
import ru.cynetro.petrovich.contacts.data.model.Contact

class ContactsRepositoryImpl(
    private val apiService: ContactsApi,
    private val contactMapper: ContactMapper
) :
    ContactRepository {

    override suspend fun getAllContacts(): List<Contact> {
        // A null contacts list in the response gives an empty list instead of throwing.
        return apiService.fetchLast().data.contacts.orEmpty().map { contactMapper.toContact(it) }
    }

    override suspend fun deleteContact(id: Long) {
        // Nothing from the call is returned, so a failure reaches the caller only as an exception.
        apiService.deleteById(id)
    }


    override suspend fun updateContact(
        id: Long,
        name: String,
        phone: String,
        email: String?
    ): Contact {
        // The returned Contact is built from the contact in the response, not from the arguments
        // passed in.
        val result = apiService.updateById(id, ContactInfo(name, phone, email))
        return contactMapper.toContact(result.data.contact)
    }

    override suspend fun getContactsPage(
        page: Int,
        limit: Int,
        query: String?
    ): List<Contact> {
        // A null contacts list gives an empty list, as in getAllContacts. A null query is passed
        // to search unchanged.
        return apiService.search(page,limit,query).data.contacts?.map { contactMapper.toContact(it) }.orEmpty()
    }

    override suspend fun addContact(
        name: String,
        phone: String,
        email: String?
    ): Contact {
        val result = apiService.create(ContactInfo(name, phone, email))
        return contactMapper.toContact(result.data.contact)
    }


}
