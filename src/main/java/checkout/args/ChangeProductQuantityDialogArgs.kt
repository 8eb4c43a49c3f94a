/*
 * Holds the navigation arguments of a change-quantity dialog and rebuilds them from a Bundle. The
 * data argument is required and must be non-null, while productId is optional. fromBundle checks
 * each key in turn and throws IllegalArgumentException when data is missing or null.
 */
package checkout.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData

data class ChangeProductQuantityDialogArgs(
  val data: ChangeProductQuantityData,
  val productId: String?
) : NavArgs {

  override fun toString(): String =
    "CheckoutPickupCartChangeProductQuantityDialogFragmentArgs(data=$data, productId=$productId)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChangeProductQuantityDialogArgs {
      // Sets the class loader first, so that the bundle can unmarshal ChangeProductQuantityData
      // with the app's classes.
      bundle.setClassLoader(ChangeProductQuantityDialogArgs::class.java.classLoader)
      val __data : ChangeProductQuantityData?
      if (bundle.containsKey("data")) {
        // This is a check on the class, not on the stored value, so it gives the same answer for
        // every bundle.
        if (Parcelable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java) ||
            Serializable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
          __data = bundle.get("data") as ChangeProductQuantityData?
        } else {
          throw UnsupportedOperationException(ChangeProductQuantityData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      // Both a missing productId key and a key stored with a null value give null here.
      val __productId : String?
      if (bundle.containsKey("productId")) {
        __productId = bundle.getString("productId")
      } else {
        __productId = null
      }
      return ChangeProductQuantityDialogArgs(__data, __productId)
    }
  }
}
