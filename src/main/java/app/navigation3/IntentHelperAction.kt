package app.navigation3

import app.barcodescan.CameraScanDependencies
import app.intents.IntentFactory

/**
 * Supplies the IntentFactory that CameraScanDependencies leaves to subclasses.
 */
class IntentHelperAction(override val intentHelper: IntentFactory) : CameraScanDependencies()
