/*
 * Wraps one IntentFactory so it can be passed as one value.
 */
package app.delivery.ui2

import app.intents.IntentFactory

class IntentHelperHolder(val intentHelper: IntentFactory)
