/*
 * Rebuilds the missing-products dialog's navigation arguments from a Bundle. fromBundle reads the
 * required "products" parcelable array, casts each element into a typed array and wraps that array
 * in this data class. It throws IllegalArgumentException when the key is absent or holds null.
 */
package app.checkout.pickup2

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.CheckoutSubdivisionMissingProduct

data class CheckoutPickupMissingProductsDialogArgs(
    val products: Array<CheckoutSubdivisionMissingProduct>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutPickupMissingProductsDialogArgs {
            // The class loader is set before reading so the parcelable elements are unparcelled
            // with this class's loader.
            bundle.classLoader = CheckoutPickupMissingProductsDialogArgs::class.java.classLoader
            val __products : Array<CheckoutSubdivisionMissingProduct>?
            if (bundle.containsKey("products")) {
                val products = bundle.getParcelableArray("products")
                __products = if (products != null) {
                        // getParcelableArray gives a Parcelable array, so each element is cast
                        // into a new typed array. An element of another type throws
                        // ClassCastException.
                        Array<CheckoutSubdivisionMissingProduct>(products.size) {
                            products[it] as CheckoutSubdivisionMissingProduct}
                      } else {
                        null
                      }
            } else {
                throw IllegalArgumentException("Required argument \"products\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null reaches here and is rejected like a missing
            // key.
            if (__products == null) {
                throw IllegalArgumentException("Argument \"products\" is marked as non-null but was passed a null value.")
            }
            return CheckoutPickupMissingProductsDialogArgs(products = __products)
        }
    }
}
