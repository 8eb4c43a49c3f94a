/*
 * Holds the order-created screen's state and turns its button taps into commands passed to
 * navigate. The order fields must be filled in from outside before use, and authorized is written
 * only through setAuthorizedData.
 */
package order.created

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.contacts.data.model.Contact
import session2.SessionStorage

class OrderCreatedViewModel(
    private val outDestinations: OrderCreatedOutDestinations,
    private val inDestinations: CartTotalsMapper,
    val authorizedManager: SessionStorage
) : BaseViewModel() {

    /**
     * Reading these before they are assigned, as onPrimaryButtonClicked and onCardClicked do,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var orderHash: String
    lateinit var orderId: String
    lateinit var order1cNumber: String
    /**
     * Stays null when unknown, because toOrderDetails accepts a nullable date.
     */
    var dateCreated: Long? = null
    lateinit var userContact: Contact

    private val authorizedMutable = MutableLiveData<Boolean>()
    val authorized: LiveData<Boolean> = authorizedMutable

    fun setAuthorizedData(isAuthorized: Boolean) {
        authorizedMutable.value = isAuthorized
    }

    /** The dashboard, with the checkout left behind. */
    fun openDashboard() = navigate(outDestinations.toMain())

    /**
     * Back leads to the same dashboard command as the secondary button.
     */
    fun onBackClicked() = openDashboard()

    /** The order placed, by its link. */
    fun onPrimaryButtonClicked() = navigate(outDestinations.toOrderDetails(orderHash, orderId, order1cNumber, dateCreated))

    /** Shopping goes on from the dashboard. */
    fun onSecondaryButtonClicked() = openDashboard()

    /** The sign-up offer, filled with the order's contact. */
    fun onCardClicked() = navigate(NavigationCommand.DirectionsCommand(inDestinations.toCheckoutSignUp(userContact)))
}
