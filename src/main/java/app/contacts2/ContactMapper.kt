/*
 * Builds a Contact from a nullable ApiContact; safe calls pass null fields, or a null contact, on
 * to longOrZero, stringOrEmpty and parseOrNull.
 */
package app.contacts2

import api.model.ApiContact
import app.format.PhoneParser
import app.numeric.longOrZero
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.contacts.data.model.Contact

class ContactMapper(val phoneHelper: PhoneParser) {
    fun toContact(apiContact: ApiContact?) = Contact(
        id = longOrZero(apiContact?.id),
        name = stringOrEmpty(apiContact?.name),
        phone = phoneHelper.parseOrNull(apiContact?.phone),
        email = stringOrEmpty(apiContact?.email)
    )
}
