/*
 * Provides the command that navigates from the main screen to the screen that finds a product by
 * scanning its barcode.
 */
package app.scanbarcode.presentation

import ru.cynetro.petrovich.R

import androidx.navigation.ActionOnlyNavDirections
import app.intents.IntentFactory
import app.navigation2.NavigationDestination
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class ScanBarcodeRouter(
    override val intentHelper: IntentFactory
) : NavigationDestination() {
    /**
     * Builds a new command on each call, with no arguments attached.
     */
    override fun getNavigationCommand(): NavigationCommand.DirectionsCommand =
        NavigationCommand.DirectionsCommand(
            ActionOnlyNavDirections(R.id.action_mainFragment_to_findProductByScanBarcodeFragment),
            null
        )
}
