package checkout.pickup

import androidx.lifecycle.MutableLiveData
import app.intents.IntentFactory
import checkout.pickup.view.PickupEventSource
import checkout.pickup.view.PickupViewModel
import checkout.pickup.view2.CheckoutZalmeRoDestinations
import checkout.pickup.view2.MissingProductsDialogArgs
import pickup.LocatedItem
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.PickupType
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.CheckoutSubdivisionMissingProduct
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/**
 * The pickup list's state, shared by its pages (they take it from their parent fragment): the item
 * chosen on each page and the one of the page shown.
 */
class CheckoutPickupListViewModel(private val inDestinations: CheckoutZalmeRoDestinations) : PickupViewModel() {

    val selectedItems = mutableMapOf<PickupType, LocatedItem?>()
    var selectedType: PickupType = PickupType.SHOPS
    val selectedItemLiveData = MutableLiveData<LocatedItem?>()
    val selectedItem: LocatedItem?
        get() = selectedItemLiveData.value

    /** Set once a page has found nothing for its search, so that the list's button still shows. */
    val itemsLiveData = MutableLiveData<Unit>()

    override fun getEventSource(): PickupEventSource = inDestinations

    fun showPickup() {
        itemsLiveData.value = Unit
    }

    fun openCall(phone: String) = navigate(IntentFactory.dialPhone(phone))

    fun openMissingProductsDialog(products: List<CheckoutSubdivisionMissingProduct>) = navigate(
        NavigationCommand.DirectionsCommand(MissingProductsDialogArgs(products.toTypedArray()), null)
    )
}
