/*
 * Holds the two navigation arguments of the cart discount info dialog, a dialog type and an array
 * of field items, and rebuilds them from a Bundle through fromBundle. Equality, hashing and
 * toString all treat the array by its contents, so args read from two equal bundles compare equal.
 */
package app.cart.discountdialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountDialogType
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountFieldItem

class CartDiscountInfoDialogArgs(
    val type: CartDiscountDialogType,
    val items: Array<CartDiscountFieldItem>
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartDiscountInfoDialogArgs) return false

        if (type != other.type) return false
        // Arrays compare by reference with equals, so contentEquals is needed to compare items
        // element by element.
        if (!items.contentEquals(other.items)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // contentHashCode keeps hashCode consistent with the content-based equals above.
        result = 31 * result + items.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "CheckoutPickupCartDiscountInfoDialogArgs(type=$type, items=${items.contentToString()})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CartDiscountInfoDialogArgs {
            // The class loader is set before any read so the bundle can build the custom type and
            // item classes when it unparcels them.
            bundle.classLoader = CartDiscountInfoDialogArgs::class.java.classLoader
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // This tests the declared class, not the stored value, so it fails the same way for
            // every bundle if the type is neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(CartDiscountDialogType::class.java)
                && !Serializable::class.java.isAssignableFrom(CartDiscountDialogType::class.java)
            ) {
                throw UnsupportedOperationException(
                    CartDiscountDialogType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null is rejected here, separately from the
            // missing-key check above.
            val type =
                bundle["type"] as CartDiscountDialogType?
                    ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("items")) {
                throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
            }
            // Each element is cast to CartDiscountFieldItem. An element of another class throws
            // ClassCastException rather than IllegalArgumentException.
            val items =
                bundle.getParcelableArray("items")?.map { it as CartDiscountFieldItem }?.toTypedArray()
                    ?: throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.")
            return CartDiscountInfoDialogArgs(type, items)
        }
    }
}
