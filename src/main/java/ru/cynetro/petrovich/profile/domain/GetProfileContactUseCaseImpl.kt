/*
 * Builds a contact from a freshly fetched profile, which the fetch also stores, and turns the
 * phone into a parsed value or null.
 */
package ru.cynetro.petrovich.profile.domain

import app.format.PhoneParser
import app.numeric.stringOrEmpty
import contacts.ContactsUseCase
import ru.cynetro.petrovich.contacts.data.model.Contact
import validation3.NoParams

class GetProfileContactUseCaseImpl(
    private val getProfileFromApiUseCase: GetProfileFromApiUseCase,
    private val phoneHelper: PhoneParser
) : ContactsUseCase() {

    override suspend fun execute(parameters: NoParams): Contact {
        val profile = getProfileFromApiUseCase.execute(parameters)
        return with(profile){
            // The name joins the last name and the first name with a single space.
            Contact(
                name = "$lastName $firstName",
                phone = phoneHelper.parseOrNull(phone),
                email = email.stringOrEmpty()
            )
        }
    }
}
