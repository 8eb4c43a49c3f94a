/*
 * Abstract class whose subclasses supply an IntentFactory through events().
 */
package checkout.pickup.view

import app.intents.IntentFactory

abstract class PickupEventSource {

    abstract fun events(): IntentFactory
}
