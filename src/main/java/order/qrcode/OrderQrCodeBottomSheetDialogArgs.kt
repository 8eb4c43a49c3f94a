/*
 * Navigation arguments that hold the order QR code string. fromBundle restores them from a Bundle:
 * it sets the bundle's class loader, then requires the qrCode key to be present with a non-null
 * string. It throws IllegalArgumentException if the key is absent or its value is null.
 */
package order.qrcode

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderQrCodeBottomSheetDialogArgs(
  val qrCode: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderQrCodeBottomSheetDialogArgs {
      bundle.classLoader = OrderQrCodeBottomSheetDialogArgs::class.java.classLoader
      val __qrCode : String?
      if (bundle.containsKey("qrCode")) {
        __qrCode = bundle.getString("qrCode")
        if (__qrCode == null) {
          throw IllegalArgumentException("Argument \"qrCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"qrCode\" is missing and does not have an android:defaultValue")
      }
      return OrderQrCodeBottomSheetDialogArgs(__qrCode)
    }
  }
}
