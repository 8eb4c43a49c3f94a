package app.pickup.nav

import app.intents.IntentFactory

/**
 * Only carries the IntentFactory and adds no behaviour of its own.
 */
class PickupIntentHolder(val intentHelper: IntentFactory)
