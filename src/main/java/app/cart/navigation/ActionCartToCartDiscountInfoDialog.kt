/*
 * Describes the navigation action from the cart to the discount info dialog, carrying a dialog
 * type and an array of discount field items. The type goes through a Parcelable-or-Serializable
 * branch, while the items are stored as a parcelable array. equals, hashCode and toString all
 * treat the array by content, because plain array equality would compare references.
 */
package app.cart.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountDialogType
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountFieldItem

class ActionCartToCartDiscountInfoDialog(
    val type: CartDiscountDialogType,
    val items: Array<CartDiscountFieldItem>
) : NavDirections {

    override val actionId = R.id.action_cart_to_cart_discount_info_dialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Because the branch tests the declared class, the result is the same on every read.
            // If the type is an enum, it takes the Serializable branch, since every Java enum is
            // Serializable. A type that is neither Parcelable nor Serializable would make every
            // read throw.
            if (Parcelable::class.java.isAssignableFrom(CartDiscountDialogType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CartDiscountDialogType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                throw UnsupportedOperationException("${CartDiscountDialogType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putParcelableArray("items", this.items)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActionCartToCartDiscountInfoDialog

        if (type != other.type) return false
        // items are compared by content, as hashCode uses their content
        if (!items.contentEquals(other.items)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // The order of items matters: swapping two elements changes contentHashCode and makes
        // contentEquals false.
        result = 31 * result + items.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "ActionCartToCartDiscountInfoDialog(type=$type, items=${items.contentToString()})"
    }
}
