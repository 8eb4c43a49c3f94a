/*
 * Rebuilds the cart discount dialog's navigation arguments from a Bundle: a required dialog type
 * and a required array of discount rows. Both keys are checked for presence before they are read,
 * and a null value under either key throws IllegalArgumentException.
 */
package app.cartdiscount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountDialogType
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountFieldItem

/**
 * As a data class holding an Array, equals compares the items array by reference, not by content.
 */
data class CartDiscountInfoDialogArgs(
    val type: CartDiscountDialogType,
    val items: Array<CartDiscountFieldItem>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CartDiscountInfoDialogArgs {
            // Sets the class loader before any read, so the type and the items can be restored
            // from the Bundle.
            bundle.classLoader = CartDiscountInfoDialogArgs::class.java.classLoader

            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // CartDiscountDialogType is an enum, and every Kotlin enum is Serializable, so this
            // check passes.
            if (!Parcelable::class.java.isAssignableFrom(CartDiscountDialogType::class.java)
                && !Serializable::class.java.isAssignableFrom(CartDiscountDialogType::class.java)) {
                throw UnsupportedOperationException(
                    CartDiscountDialogType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A present key holding null fails here; a value of any other type throws
            // ClassCastException.
            val type = bundle["type"] as CartDiscountDialogType?
                ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("items")) {
                throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
            }
            // Each element is cast one by one, so an array holding any other Parcelable type
            // throws ClassCastException.
            val items = bundle.getParcelableArray("items")?.map { it as CartDiscountFieldItem }
                ?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.")

            return CartDiscountInfoDialogArgs(type, items)
        }
    }
}
