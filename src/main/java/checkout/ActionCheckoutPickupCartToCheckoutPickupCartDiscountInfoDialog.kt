/*
 * Builds the navigation action that opens the discount-info dialog from the pickup checkout cart.
 * It puts the dialog type under "type" and the discount rows under "items" in a new Bundle, built
 * each time arguments is read.
 */
package checkout

import ru.cynetro.petrovich.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountDialogType
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountFieldItem

data class ActionCheckoutPickupCartToCheckoutPickupCartDiscountInfoDialog(
    val type: CartDiscountDialogType,
    val items: Array<CartDiscountFieldItem>
) : NavDirections {

    override val actionId: Int = R.id.action_checkoutPickupCart_to_checkoutPickupCart_discountInfoDialog

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // An enum type takes the Serializable branch, because every Java enum implements
            // Serializable. A type that is neither Parcelable nor Serializable falls through to
            // the exception.
            if (Parcelable::class.java.isAssignableFrom(CartDiscountDialogType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CartDiscountDialogType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                throw UnsupportedOperationException(
                    CartDiscountDialogType::class.java.name.toString() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The array cast is checked at runtime against the array's element type, so it
            // succeeds only when CartDiscountFieldItem implements Parcelable. An empty list still
            // yields an empty array here.
            result.putParcelableArray("items", this.items as Array<out Parcelable>)
            return result
        }
}
