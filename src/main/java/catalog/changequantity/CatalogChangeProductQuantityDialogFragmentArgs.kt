/*
 * Holds the change-quantity dialog's navigation arguments and rebuilds them from a Bundle.
 * fromBundle requires a non-null data entry of type ChangeProductQuantityData and checks that this
 * class is Parcelable or Serializable before reading it. productId is optional and is null when
 * its key is absent.
 */
package catalog.changequantity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import java.io.Serializable

data class CatalogChangeProductQuantityDialogFragmentArgs(
  val data: ChangeProductQuantityData,
  val productId: String? = null
) : NavArgs {
  @Suppress("UNCHECKED_CAST")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CatalogChangeProductQuantityDialogFragmentArgs {
      // Points the bundle at this class's loader so the stored Parcelable can be unmarshalled with
      // app classes.
      bundle.classLoader = CatalogChangeProductQuantityDialogFragmentArgs::class.java.classLoader
      val __data : ChangeProductQuantityData?
      if (bundle.containsKey("data")) {
        // The check is on the class, not the value: if neither interface applies, any bundle
        // holding data makes fromBundle throw.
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
      val __productId : String?
      if (bundle.containsKey("productId")) {
        // A present key with a null value also gives null.
        __productId = bundle.getString("productId")
      } else {
        __productId = null
      }
      return CatalogChangeProductQuantityDialogFragmentArgs(
        __data,
        __productId
      )
    }
  }
}
