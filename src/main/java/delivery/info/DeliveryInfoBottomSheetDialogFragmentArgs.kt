/*
 * Holds the one required deliveryType navigation argument for a delivery info bottom sheet and
 * rebuilds it from a Bundle. fromBundle checks that the key is present and that DeliveryType is
 * Parcelable or Serializable, then reads the value and rejects null, so an instance always has a
 * non-null type. Equality, hash and string form depend only on deliveryType.
 */
package delivery.info

import android.annotation.SuppressLint
import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.cynetro.petrovich.commoncore.data.model.delivery.DeliveryType

class DeliveryInfoBottomSheetDialogFragmentArgs(
    val deliveryType: DeliveryType
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryInfoBottomSheetDialogFragmentArgs) return false

        if (deliveryType != other.deliveryType) return false
        return true
    }

    override fun hashCode(): Int {
        return deliveryType.hashCode()
    }

    override fun toString(): String {
        return "DeliveryInfoBottomSheetDialogFragmentArgs(deliveryType=$deliveryType)"
    }

    companion object {
        @JvmStatic
        @SuppressLint("BundleDelegateUsage")
        fun fromBundle(bundle: Bundle): DeliveryInfoBottomSheetDialogFragmentArgs {
            // The class loader is set first so the bundle can unparcel a DeliveryType defined in
            // this module.
            bundle.setClassLoader(DeliveryInfoBottomSheetDialogFragmentArgs::class.java.classLoader)
            val __deliveryType : DeliveryType?
            if (bundle.containsKey("deliveryType")) {
                // This is a runtime check on the DeliveryType class itself, so a present key still
                // fails with UnsupportedOperationException if the type is neither Parcelable nor
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(DeliveryType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeliveryType::class.java)) {
                    __deliveryType = bundle.get("deliveryType") as DeliveryType?
                } else {
                    throw UnsupportedOperationException(DeliveryType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default value, so a bundle without the key cannot produce args.
                throw IllegalArgumentException("Required argument \"deliveryType\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null is rejected here, separately from a missing
            // key.
            if (__deliveryType == null) {
                throw IllegalArgumentException("Argument \"deliveryType\" is marked as non-null but was passed a null value.")
            }
            return DeliveryInfoBottomSheetDialogFragmentArgs(__deliveryType)
        }
    }
}
