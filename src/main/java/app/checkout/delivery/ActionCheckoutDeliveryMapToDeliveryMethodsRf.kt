/*
 * Navigation directions that carry an optional variants array and an optional selected variant to
 * the destination named by actionId. equals, hashCode and toString treat the array by its contents
 * rather than by reference.
 */
package app.checkout.delivery

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem

class ActionCheckoutDeliveryMapToDeliveryMethodsRf(
    val deliveryRfVariants: Array<DeliveryRfVariantsItem>? = null,
    val selectedDeliveryRfVariant: DeliveryRfVariantsItem? = null
) : NavDirections {

    override val actionId: Int = R.id.action_checkout_delivery_map_fragment_to_delivery_methods_rf_fragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelableArray("deliveryRfVariants", deliveryRfVariants)
            // This type check picks how the selected item is stored: as a Parcelable if its class
            // implements that interface, otherwise as a Serializable. If neither holds, the key is
            // left out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(DeliveryRfVariantsItem::class.java)) {
                result.putParcelable("selectedDeliveryRfVariant", selectedDeliveryRfVariant)
            } else if (Serializable::class.java.isAssignableFrom(DeliveryRfVariantsItem::class.java)) {
                result.putSerializable("selectedDeliveryRfVariant", selectedDeliveryRfVariant as Serializable?)
            }

            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ActionCheckoutDeliveryMapToDeliveryMethodsRf
        if (!deliveryRfVariants.contentEquals(other.deliveryRfVariants)) return false
        if (selectedDeliveryRfVariant != other.selectedDeliveryRfVariant) return false

        return true
    }

    override fun hashCode(): Int {
        // The array's content hash is multiplied by 31 and the selected item's hash is added, with
        // null counting as 0. For example, a content hash of 2 and an item hash of 5 give 67.
        var h = (deliveryRfVariants?.contentHashCode()?.times(31) ?: 0)
        h += (selectedDeliveryRfVariant?.hashCode() ?: 0)
        return h
    }

    override fun toString(): String {
        var sb = "ActionCheckoutDeliveryMapFragmentToDeliveryMethodsRfFragment(deliveryRfVariants="

        sb += "${deliveryRfVariants?.contentToString()}, selectedDeliveryRfVariant=$selectedDeliveryRfVariant"
        sb += ")"

        return sb
    }
}
