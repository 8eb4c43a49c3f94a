/*
 * Describes the navigation action from the overview screen to the delivery methods screen,
 * carrying an optional array of delivery variants and an optional selected variant, both null by
 * default.
 */
package app.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem

data class CheckoutOverviewToDeliveryMethodsRfArgs(
    val deliveryRfVariants: Array<DeliveryRfVariantsItem>? = null,
    val selectedDeliveryRfVariant: DeliveryRfVariantsItem? = null
) : NavDirections {
    /**
     * Stored once at construction rather than read through a getter.
     */
    override val actionId: Int = R.id.action_checkoutOverviewFragment_to_deliveryMethodsRfFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelableArray("deliveryRfVariants", deliveryRfVariants)
            // If the item type is neither Parcelable nor Serializable, the selected variant is
            // left out without throwing; a null selection is written as a null value.
            if (Parcelable::class.java.isAssignableFrom(DeliveryRfVariantsItem::class.java)) {
                putParcelable("selectedDeliveryRfVariant", selectedDeliveryRfVariant as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DeliveryRfVariantsItem::class.java)) {
                putSerializable("selectedDeliveryRfVariant", selectedDeliveryRfVariant as Serializable?)
            }
        }

    override fun toString(): String =
        "ActionCheckoutOverviewFragmentToDeliveryMethodsRfFragment(deliveryRfVariants=${java.util.Arrays.toString(deliveryRfVariants)}, selectedDeliveryRfVariant=$selectedDeliveryRfVariant)"
}
