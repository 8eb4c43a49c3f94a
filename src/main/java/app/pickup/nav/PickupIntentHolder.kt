package app.pickup.nav

import app.intents.IntentFactory
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/**
 * The pickup screens' ways out of the app, through the IntentFactory it carries.
 */
class PickupIntentHolder(val intentHelper: IntentFactory) {
    /** The dialler with [phoneNumber] filled in. */
    fun callPhone(phoneNumber: String): NavigationCommand = IntentFactory.dialPhone(phoneNumber)
}
