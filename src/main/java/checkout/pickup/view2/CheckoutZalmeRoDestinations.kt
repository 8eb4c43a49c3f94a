/*
 * Serves the wrapped IntentFactory as this event source's events on every call.
 */
package checkout.pickup.view2

import app.intents.IntentFactory
import checkout.pickup.view.PickupEventSource

class CheckoutZalmeRoDestinations(val intentHelper: IntentFactory) : PickupEventSource() {
    override fun events(): IntentFactory {
        return intentHelper
    }
}
