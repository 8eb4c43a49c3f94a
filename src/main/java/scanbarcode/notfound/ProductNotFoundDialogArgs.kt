/*
 * Navigation arguments for the product-not-found dialog, holding a BarCodeNotFoundType that
 * defaults to PRODUCT and is read back from a Bundle by fromBundle.
 */
package scanbarcode.notfound

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.scanbarcode.presentation.notfound.BarCodeNotFoundType

data class ProductNotFoundDialogArgs(
    val type: BarCodeNotFoundType = BarCodeNotFoundType.PRODUCT
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductNotFoundDialogArgs {
            // Sets the class loader so the bundle can unpack the stored type using this module's
            // classes.
            bundle.classLoader = ProductNotFoundDialogArgs::class.java.classLoader
            val type: BarCodeNotFoundType
            if (bundle.containsKey("type")) {
                // A runtime type check; an enum is always Serializable, so for an enum
                // BarCodeNotFoundType this branch is taken.
                if (Parcelable::class.java.isAssignableFrom(BarCodeNotFoundType::class.java) || Serializable::class.java.isAssignableFrom(
                        BarCodeNotFoundType::class.java
                    )
                ) {
                    // A key that is present but holds null throws instead of falling back to the
                    // default.
                    type = bundle.get("type") as BarCodeNotFoundType?
                        ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(BarCodeNotFoundType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // When the key is missing, the type falls back to PRODUCT, the same default the
                // constructor uses.
                type = BarCodeNotFoundType.PRODUCT
            }
            return ProductNotFoundDialogArgs(type)
        }
    }
}
