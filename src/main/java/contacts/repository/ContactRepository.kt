/*
 * Declares the contact operations a data source must provide: reading all contacts or one page
 * with an optional query string, and adding, updating and deleting by id.
 */
package contacts.repository

import ru.cynetro.petrovich.contacts.data.model.Contact

interface ContactRepository {
    /**
     * Every member is a suspend function, so callers must invoke them from a coroutine or another
     * suspend function.
     */
    suspend fun getAllContacts(): List<Contact>
    suspend fun getContactsPage(page: Int, limit: Int, query: String?): List<Contact>
    suspend fun addContact(name: String, phone: String, email: String?): Contact
    suspend fun updateContact(id: Long, name: String, phone: String, email: String?): Contact
    suspend fun deleteContact(id: Long)
}
