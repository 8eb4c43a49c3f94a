/*
 * Holds state for the pickup map screen and turns user actions into navigation. It exposes the
 * destinations object as the pickup event source, keeps the selected point and camera position as
 * mutable fields, and publishes location results through a SingleLiveEvent.
 */
package checkout.pickup.view2

import app.intents.IntentFactory
import app.location.LocationSource
import app.viewholder.SingleLiveEvent
import checkout.pickup.view.PickupEventSource
import checkout.pickup.view.PickupViewModel
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.CheckoutSubdivisionMissingProduct
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import util.result.Result2

class CheckoutZalmeRoViewModel(val inDestinations: CheckoutZalmeRoDestinations, val locationProvider: LocationSource) : PickupViewModel() {

    var selectedPickupPoint: pickup.LocatedItem? = null
    var cameraPosition: com.yandex.mapkit.map.CameraPosition? = null

    val userLocationResults = SingleLiveEvent<Result2<CheckoutZalmeRoUserLocationResult>>()

    /**
     * Same object as userLocationResults, so both names reach the same observers.
     */
    val userLocationStream: SingleLiveEvent<Result2<CheckoutZalmeRoUserLocationResult>> = userLocationResults

    override fun getEventSource(): PickupEventSource {
        return inDestinations
    }

    fun openCall(phone: String) = navigate(IntentFactory.dialPhone(phone))

    /**
     * The list is copied into an array because MissingProductsDialogArgs stores products as an
     * array.
     */
    fun openMissingProductsDialog(products: List<CheckoutSubdivisionMissingProduct>) = navigate(
        NavigationCommand.DirectionsCommand(MissingProductsDialogArgs(products.toTypedArray()), null)
    )
}
