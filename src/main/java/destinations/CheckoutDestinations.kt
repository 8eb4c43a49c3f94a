/*
 * Builds the navigation directions used from the checkout overview. Each method wraps its
 * arguments in an args or directions object and returns it as NavDirections, which the caller
 * passes to navigation.
 */
package destinations

import androidx.navigation.NavDirections
import app.checkout.CheckoutOverviewToCallTimeChooseDialogArgs
import app.checkout.CheckoutOverviewToDeliveryMethodsRfArgs
import app.checkout.CheckoutOverviewToOrderCreatedArgs
import app.navigation.ActionOnlyNavDirections
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.checkout.CallTimeVariant
import ru.cynetro.petrovich.cartcore.data.model.checkout.CallIntervals
import ru.cynetro.petrovich.contacts.data.model.Contact

/** Where the checkout overview leads: its steps' screens, the call-back time sheet and the order created. */
class CheckoutDestinations {

    /**
     * The args class itself serves as the NavDirections, so both values travel with the navigation
     * call.
     */
    fun toCallTimeChooseDialog(callTimeVariant: CallTimeVariant, callIntervals: CallIntervals): NavDirections =
        CheckoutOverviewToCallTimeChooseDialogArgs(callTimeVariant, callIntervals)

    fun toOrderCreated(orderHash: String, orderId: String, dateCreated: Long, isFirstOrder: Boolean, userContact: Contact): NavDirections =
        CheckoutOverviewToOrderCreatedArgs(orderHash, orderId, dateCreated, isFirstOrder, userContact)

    /**
     * A null list stays null; otherwise it is copied into an array, the form the args class takes.
     * selected is passed on unchanged.
     */
    fun toDeliveryMethodsRf(variants: List<DeliveryRfVariantsItem>?, selected: DeliveryRfVariantsItem?): NavDirections =
        CheckoutOverviewToDeliveryMethodsRfArgs(variants?.toTypedArray(), selected)

    /** A step's screen, by its destination in the checkout graph. */
    fun toStep(destinationId: Int): NavDirections = ActionOnlyNavDirections(destinationId)
}
