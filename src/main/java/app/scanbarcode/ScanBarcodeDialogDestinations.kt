/*
 * Navigation target for the barcode scan dialog. It returns a command that follows the action from
 * the find-product screen to the scan dialog fragment, with null as its second argument.
 */
package app.scanbarcode

import androidx.navigation.ActionOnlyNavDirections
import app.intents.IntentFactory
import app.navigation2.NavigationDestination
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.scanbarcode.R

class ScanBarcodeDialogDestinations(
  override val intentHelper: IntentFactory
) : NavigationDestination() {

  override fun getNavigationCommand(): NavigationCommand.DirectionsCommand =
    NavigationCommand.DirectionsCommand(
      ActionOnlyNavDirections(R.id.action_findProductByBarcodeFragment_to_barcodeScanDialogFragment),
      null
    )
}
