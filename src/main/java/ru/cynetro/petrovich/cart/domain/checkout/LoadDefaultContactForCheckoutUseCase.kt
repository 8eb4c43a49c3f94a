/*
 * Picks the contact used to prefill checkout: the first locally stored contact when any exist,
 * otherwise whatever the profile contact use case returns for the same parameters.
 */
package ru.cynetro.petrovich.cart.domain.checkout

import contacts.ContactsUseCase
import contacts.repository.ContactRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.contacts.data.model.Contact
import validation3.NoParams

class LoadDefaultContactForCheckoutUseCase(
        private val repository: ContactRepository,
        private val getProfileContactUseCase: ContactsUseCase
) : UseCaseUnary<NoParams, Contact>() {

    override suspend fun execute(parameters: NoParams): Contact {
        val contacts = repository.getAllContacts()

        return if(contacts.isNotEmpty()) {
            // The order returned by getAllContacts decides which contact is used, and only the
            // first one is used.
            contacts.first()
        } else {
            //если нет вообще своих контактов получить контакты с профиля
            getProfileContactUseCase.execute(parameters)
        }
    }
}
