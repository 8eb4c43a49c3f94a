/*
 * Reads the pickup checkout cart screen's single required argument, "remains", back out of a
 * navigation Bundle. It fails with an exception when the argument is missing, null or of an
 * unsupported type.
 */
package checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.CheckoutPickupCartInitModel

data class CheckoutPickupCartFragmentArgs(
    val remains: CheckoutPickupCartInitModel
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutPickupCartFragmentArgs {
            // Setting the class loader first lets the Bundle unmarshal app-defined Parcelable
            // classes. Without it, reading a custom Parcelable can fail with a class-not-found
            // error.
            bundle.setClassLoader(CheckoutPickupCartFragmentArgs::class.java.classLoader)
            val __remains: CheckoutPickupCartInitModel?
            if (bundle.containsKey("remains")) {
                // Parcelable and Serializable values are both fetched with the untyped get, so one
                // cast covers either storage form. A value of another type under this key fails
                // the cast with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(CheckoutPickupCartInitModel::class.java) || Serializable::class.java.isAssignableFrom(
                        CheckoutPickupCartInitModel::class.java
                    )
                ) {
                    __remains = bundle.get("remains") as CheckoutPickupCartInitModel?
                } else {
                    throw UnsupportedOperationException(
                        CheckoutPickupCartInitModel::class.java.name.toString() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected here, separately from a missing
                // key below, so the two cases give different messages.
                if (__remains == null) {
                    throw IllegalArgumentException("Argument \"remains\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"remains\" is missing and does not have an android:defaultValue")
            }
            return CheckoutPickupCartFragmentArgs(remains = __remains)
        }
    }
}
