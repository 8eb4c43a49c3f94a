/*
 * Wraps an IntentFactory, exposed as intentHelper, for RateAppViewModel to hold.
 */
package app.rateapp

import app.intents.IntentFactory

class RateAppDestinations constructor(val intentHelper: IntentFactory)
