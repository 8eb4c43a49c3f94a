/*
 * Abstract UseCaseUnary base that takes NoParams and yields one Contact.
 */
package contacts

import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.contacts.data.model.Contact
import validation3.NoParams

abstract class ContactsUseCase :
    UseCaseUnary<NoParams, Contact>()
