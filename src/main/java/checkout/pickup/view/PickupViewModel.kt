/*
 * Abstract view model that leaves the event source to subclasses, exposes one SingleLiveEvent of
 * Unit under two names, and moves to the pickup cart through BaseViewModel's navigate, passing the
 * place's guid, name, address and missing products.
 */
package checkout.pickup.view

import app.viewholder.SingleLiveEvent
import checkout.ActionCheckoutPickupToCheckoutPickupCart
import pickup.CheckoutSubdivisionRemains
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.CheckoutPickupCartInitModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

abstract class PickupViewModel: BaseViewModel() {
    val actions: SingleLiveEvent<Unit> = SingleLiveEvent<Unit>()

    abstract fun getEventSource():PickupEventSource

    /**
     * events is the same object as actions, not a copy, so a value posted to either reaches
     * observers of both.
     */
    val events:SingleLiveEvent<Unit> = actions

    /** A place's "Изменить заказ": the pickup cart, with the goods the shop lacks. */
    fun openPickupCart(remains: CheckoutSubdivisionRemains) = navigate(
        NavigationCommand.DirectionsCommand(
            ActionCheckoutPickupToCheckoutPickupCart(
                CheckoutPickupCartInitModel(
                    remains.subdivision.subdivisionGuid, remains.subdivision.name, remains.subdivision.address,
                    remains.missingProductList
                )
            ), null
        )
    )
}
