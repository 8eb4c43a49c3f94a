/*
 * Navigation action from the barcode search screen to the add-to-cart dialog that carries the
 * found product and the quantity step.
 */
package app.scanbarcode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.scanbarcode.R
import java.io.Serializable

data class ActionAddProductToCartByScanBarcodeToProductInCartDialog(val product: Product, val incrementStep: Float) : NavDirections {
  override val actionId: Int get() {
    return R.id.action_findProductByBarcodeFragment_to_addProductToCartDialog
  }

  /**
   * Each read of this property builds a new Bundle.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is tried before Serializable, and the check runs on every read, so a Product that
    // is neither makes each read of arguments throw.
    if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
      result.putParcelable("product", product as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
      result.putSerializable("product", product as Serializable)
    } else {
      throw UnsupportedOperationException(
        StringBuilder().append(Product::class.java.name)
          .append(" must implement Parcelable or Serializable or must be an Enum.").toString()
      )
    }
    result.putFloat("incrementStep", this.incrementStep)
    return result
  }
}
