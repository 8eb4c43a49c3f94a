/*
 * Requires each subclass to supply an IntentFactory through intentHelper.
 */
package app.barcodescan

import app.intents.IntentFactory

abstract class CameraScanDependencies {

    abstract val intentHelper: IntentFactory
}
