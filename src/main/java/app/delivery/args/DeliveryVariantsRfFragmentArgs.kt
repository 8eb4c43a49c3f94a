/*
 * Navigation arguments for the delivery-variants screen, built from a Bundle by fromBundle. Both
 * keys are optional: a missing key, or a null stored value, yields null rather than an error.
 */
package app.delivery.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem

public data class DeliveryVariantsRfFragmentArgs(
    public val deliveryRfVariants: Array<out DeliveryRfVariantsItem>? = null,
    public val selectedDeliveryRfVariant: DeliveryRfVariantsItem? = null
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): DeliveryVariantsRfFragmentArgs {
            // The class loader is set before reading so that the Bundle can unparcel
            // DeliveryRfVariantsItem objects from the app's classes; without it, reading them can
            // fail with a class-not-found error.
            bundle.setClassLoader(DeliveryVariantsRfFragmentArgs::class.java.classLoader)
            val __deliveryRfVariants : Array<out DeliveryRfVariantsItem>?
            if (bundle.containsKey("deliveryRfVariants")) {
                // getParcelableArray returns Parcelable elements rather than the item type. Each
                // element is therefore cast on its own and copied into a new typed array, and an
                // element of any other type throws ClassCastException.
                val deliveryRfVariants = bundle.getParcelableArray("deliveryRfVariants")
                if (deliveryRfVariants != null) {
                    __deliveryRfVariants = deliveryRfVariants.map { it as DeliveryRfVariantsItem }
                            .toTypedArray()
                } else {
                    __deliveryRfVariants = null
                }
            } else {
                __deliveryRfVariants = null
            }
            val __selectedDeliveryRfVariant : DeliveryRfVariantsItem?
            if (bundle.containsKey("selectedDeliveryRfVariant")) {
                // Checks at runtime that the item type can be stored in a Bundle; if it implements
                // neither interface, a present key throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(DeliveryRfVariantsItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeliveryRfVariantsItem::class.java)) {
                    // A present key holding null gives null through the nullable cast.
                    __selectedDeliveryRfVariant =
                            bundle.get("selectedDeliveryRfVariant") as DeliveryRfVariantsItem?
                } else {
                    throw UnsupportedOperationException(DeliveryRfVariantsItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __selectedDeliveryRfVariant = null
            }
            return DeliveryVariantsRfFragmentArgs(__deliveryRfVariants, __selectedDeliveryRfVariant)
        }
    }
}
