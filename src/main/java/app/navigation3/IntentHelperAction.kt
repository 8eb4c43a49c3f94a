package app.navigation3

import app.barcodescan.CameraScanDependencies
import app.intents.IntentFactory
import ru.cynetro.petrovich.scanbarcode.presentation.notfound.BarCodeNotFoundType

/**
 * Supplies the IntentFactory that CameraScanDependencies leaves to subclasses.
 */
class IntentHelperAction(override val intentHelper: IntentFactory) : CameraScanDependencies() {

    /** The scanner's not-found sheet, its texts chosen by [type]. */
    fun productNotFoundAction(type: BarCodeNotFoundType) = ProductNotFoundDialogAction(type)
}
