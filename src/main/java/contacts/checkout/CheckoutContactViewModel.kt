package contacts.checkout

import androidx.lifecycle.MutableLiveData as H_2
import ru.cynetro.petrovich.cart.domain.checkout.LoadDefaultContactForCheckoutUseCase
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.contacts.data.model.Contact
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import util.result.Result2

class CheckoutContactViewModel(
    private val loadDefaultContactForCheckoutUseCase: LoadDefaultContactForCheckoutUseCase,
    private val inDestination: InDestination,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    private val mutableContact: H_2<Result2<Contact>> = H_2()
    /**
     * Same object as mutableContact, exposed under the public name; observers see whatever is set
     * on the private field.
     */
    val contact: H_2<Result2<Contact>> = mutableContact

}
