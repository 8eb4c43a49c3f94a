/*
 * Carries the navigation arguments for the pickup map fragment and rebuilds them from a Bundle.
 */
package zalmero

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.data.model.ProductRemains

data class ProductZalmeRoFragmentArgs(
  val productRemains: ProductRemains,
  val unitTitle: String?
) : NavArgs {
   companion object {
      @JvmStatic
      fun fromBundle(bundle: Bundle): ProductZalmeRoFragmentArgs {
         var productRemains : ProductRemains? = null
         // The class loader is set before any lookup so the stored value can be unmarshalled with
         // this app's classes.
         if (bundle.apply { classLoader = ProductZalmeRoFragmentArgs::class.java.classLoader }
                 .containsKey("productRemains")) {
            // This tests the class, not the value, so it gives the same outcome on every call. A
            // stored value of another type fails the cast with ClassCastException.
            if (Parcelable::class.java.isAssignableFrom(ProductRemains::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProductRemains::class.java)) {
               productRemains =
                   bundle.get("productRemains") as ProductRemains?
            } else {
               throw UnsupportedOperationException(ProductRemains::class.java.getName() +
                       " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (productRemains == null) {
               throw IllegalArgumentException(
                   "Argument \"productRemains\" is marked as non-null but was passed a null value.")
            }
         } else {
            throw IllegalArgumentException(
                "Required argument \"productRemains\" is missing and does not have an android:defaultValue")
         }
         var unitTitle : String?
         if (bundle.containsKey("unitTitle")) {
            unitTitle = bundle.getString("unitTitle")
         } else {
            throw IllegalArgumentException(
                "Required argument \"unitTitle\" is missing and does not have an android:defaultValue")
         }
         return ProductZalmeRoFragmentArgs(productRemains, unitTitle)
      }
   }
}
