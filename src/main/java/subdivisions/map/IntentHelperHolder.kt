/*
 * Wraps an IntentFactory so it can be passed around as one holder object.
 */
package subdivisions.map

import app.intents.IntentFactory

class IntentHelperHolder (val intentHelper: IntentFactory)
