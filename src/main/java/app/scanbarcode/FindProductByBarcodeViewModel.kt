/*
 * View model for the barcode product search screen. It hands the base class its use case, the
 * camera onboarding repository and the scan dialog destinations. On an add-to-cart request it
 * navigates to the add-to-cart dialog with the product found so far and the item's quantity step.
 */
package app.scanbarcode

import app.barcodescan.CameraOnboardingRepository
import app.barcodescan.CameraScanDependencies
import app.navigation2.NavigationDestination
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.scanbarcode.domain.FindProductByBarcodeUseCase
import ru.cynetro.petrovich.scanbarcode.presentation.find.base.BaseFindProductByScanBarcodeViewModel

class FindProductByBarcodeViewModel(
  override val findProductByBarcodeUseCase: FindProductByBarcodeUseCase,
  private val inDestinations: ScanBarcodeDialogDestinations,
  private val cameraOnboardingRepository: CameraOnboardingRepository
) : BaseFindProductByScanBarcodeViewModel() {

  /**
   * The base class's scanUseCase is served by the camera onboarding repository.
   */
  override val scanUseCase: CameraOnboardingRepository
    get() = cameraOnboardingRepository

  override val dependencies: CameraScanDependencies
    get() = inDestinations

  fun getInDestinations(): NavigationDestination =
    inDestinations

  fun addProductToCart(info: ItemCartInfo?) {
    // Does nothing while the base class holds no product.
    if (product != null) {
      // A null info or a null step gives 0f; a step of 0.5 becomes 0.5f.
      val incrementStep = info?.incrementStep?.toFloat() ?: 0f
      val action = ActionAddProductToCartByScanBarcodeToProductInCartDialog(product!!, incrementStep)
      navigate(NavigationCommand.DirectionsCommand(action, null))
    }
  }
}
