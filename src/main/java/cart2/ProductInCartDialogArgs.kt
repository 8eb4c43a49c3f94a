/*
 * Rebuilds the dialog's navigation arguments, a product and a float increment step, from a Bundle.
 * It throws as soon as either key is missing or the product value is null.
 */
package cart2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ru.cynetro.petrovich.catalogcore.data.model.Product
import java.io.Serializable

data class ProductInCartDialogArgs(
    val product: Product,
    val incrementStep: Float
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductInCartDialogArgs {
            // The class loader is set before any read so that the product value can be restored
            // with this module's classes.
            bundle.classLoader = ProductInCartDialogArgs::class.java.classLoader

            val _product: Product?
            if (bundle.containsKey("product")) {
                // The product type is checked at runtime. If it is neither Parcelable nor
                // Serializable, the read is refused with an UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
                    Serializable::class.java.isAssignableFrom(Product::class.java)
                ) {
                    _product = bundle["product"] as Product?
                } else {
                    throw UnsupportedOperationException(Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                requireNotNull(_product) { "Argument \"product\" is marked as non-null but was passed a null value." }
            } else {
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            }

            // getFloat alone returns 0 for an absent key, so the key's presence is checked first
            // and a missing step throws instead of silently becoming zero.
            val incrementStep: Float?
            if (bundle.containsKey("incrementStep")) {
                incrementStep = bundle.getFloat("incrementStep")
            } else {
                throw IllegalArgumentException("Required argument \"incrementStep\" is missing and does not have an android:defaultValue")
            }

            return ProductInCartDialogArgs(_product, incrementStep)
        }
    }
}
