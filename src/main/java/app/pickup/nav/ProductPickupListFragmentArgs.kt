/*
 * Rebuilds the pickup list fragment's arguments from a Bundle, the reverse of the directions'
 * arguments getter. Each key must be present, or fromBundle throws IllegalArgumentException.
 * productRemains must also be non-null, while unitTitle may be null.
 */
package app.pickup.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.data.model.ProductRemains

data class ProductPickupListFragmentArgs(val productRemains: ProductRemains, val unitTitle: String?) : NavArgs {
    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic fun fromBundle(bundle: Bundle): ProductPickupListFragmentArgs {
            // This class's loader lets the Bundle unparcel ProductRemains, an app class that the
            // framework loader may not find.
            bundle.setClassLoader(ProductPickupListFragmentArgs::class.java.classLoader)
            val __productRemains : ProductRemains?
            if (bundle.containsKey("productRemains")) {
                if (Parcelable::class.java.isAssignableFrom(ProductRemains::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProductRemains::class.java)) {
                    // bundle.get returns the stored Parcelable or Serializable. The cast throws
                    // ClassCastException if another type sits under the key.
                    __productRemains = bundle.get("productRemains") as ProductRemains?
                } else {
                    throw UnsupportedOperationException(ProductRemains::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")}
                // A present key holding null is still rejected, because productRemains is
                // non-null.
                if (__productRemains == null) {
                    throw IllegalArgumentException("Argument \"productRemains\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productRemains\" is missing and does not have an android:defaultValue")
            }
            val __unitTitle : String?
            if (bundle.containsKey("unitTitle")) {
                __unitTitle = bundle.getString("unitTitle")
            } else {
                throw IllegalArgumentException("Required argument \"unitTitle\" is missing and does not have an android:defaultValue")
            }
            return ProductPickupListFragmentArgs(__productRemains, __unitTitle)
        }
    }
}
