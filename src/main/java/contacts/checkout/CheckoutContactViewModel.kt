package contacts.checkout

import androidx.lifecycle.MutableLiveData
import ru.cynetro.petrovich.cart.domain.checkout.LoadDefaultContactForCheckoutUseCase
import ru.cynetro.petrovich.cart.presentation.checkout.contact.auth.details.loadData as loadDefaultContact
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.contacts.data.model.Contact
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import util.result.Result2

class CheckoutContactViewModel(
    val loadDefaultContactForCheckoutUseCase: LoadDefaultContactForCheckoutUseCase,
    private val inDestination: InDestination,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    val mutableContact: MutableLiveData<Result2<Contact>> = MutableLiveData()
    /**
     * Same object as mutableContact, exposed under the public name; observers see whatever is set
     * on the private field.
     */
    val contact: MutableLiveData<Result2<Contact>> = mutableContact

    /** The buyer's first saved contact, else the profile's own. */
    fun loadData() = launchLoadData(mutableContact, true) { loadDefaultContact() }

    /** A contact picked in the list; none (the shown one was edited there) loads the default again. */
    fun changeContact(contact: Contact?) {
        if (contact != null) mutableContact.value = Result2.success(contact) else loadData()
    }
}
