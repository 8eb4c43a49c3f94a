/*
 * Reuses EstimateItemFactory as is, passing its context and intent factory straight through.
 */
package app.estimates.ui

import android.content.Context
import app.intents.IntentFactory
import estimatelist.EstimateItemFactory

class EstimateSimpleItemFactory(
    context: Context,
    intentFactory: IntentFactory
) : EstimateItemFactory(context, intentFactory)
