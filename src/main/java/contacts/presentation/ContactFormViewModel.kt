package contacts.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.format.PhoneParser
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.contacts.data.domain.ValidateAddOrEditContactFieldsUseCase
import ru.cynetro.petrovich.contacts.data.model.Contact
import util.result.Result2

/**
 * The contact form's view model (BaseInputContactFragment): the form's fields are checked and the
 * contact saved as each screen does it, the result posted to contactResult.
 */
abstract class ContactFormViewModel : BaseViewModel() {

    /** The contact being edited; null adds a new one. */
    var selectedContactId: Long? = null

    val contactResultLiveData = MutableLiveData<Result2<Contact>>()
    val contactResult: LiveData<Result2<Contact>> = contactResultLiveData

    /** The phone parser (its subclasses give it under this name). */
    abstract fun getContactRepository(): PhoneParser

    abstract fun getValidateContactFieldsUseCase(): ValidateAddOrEditContactFieldsUseCase

    val phoneParser get() = getContactRepository()
    @get:JvmName("validateContactFieldsUseCase")
    val validateContactFieldsUseCase get() = getValidateContactFieldsUseCase()

    abstract suspend fun saveContact(name: String, phone: Phone, email: String): Contact
}
