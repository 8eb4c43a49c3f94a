/*
 * Navigation action from the order screen to the QR code bottom sheet, carrying only the qrCode
 * string under the key qrCode in a Bundle that is built on each read.
 */
package app.order.navigation

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionOrderFragmentToOrderQrCodeBottomSheetDialog(
  val qrCode: String
) : NavDirections {
  override val actionId: Int = R.id.action_orderFragment_to_orderQrCodeBottomSheetDialog

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("qrCode", this.qrCode)
    return result
  }
}
