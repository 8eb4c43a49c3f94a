/*
 * Carries a required array of product properties as navigation arguments. fromBundle rebuilds it
 * from a Bundle and throws IllegalArgumentException when the key is missing or its value is null.
 * Equality, hashing and printing work on the array contents, so two instances with equal elements
 * match.
 */
package app.productproperties

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.cynetro.petrovich.catalogcore.data.model.ProductProperty

class ProductPropertiesFragmentArgs(
    val properties: Array<ProductProperty>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductPropertiesFragmentArgs {
            // The class loader is set first so the parcelables in the array can be unmarshalled as
            // ProductProperty.
            bundle.classLoader = ProductPropertiesFragmentArgs::class.java.classLoader
            val __properties: Array<ProductProperty>
            if (bundle.containsKey("properties")) {
                // Each element is cast to ProductProperty, and an element of any other type throws
                // ClassCastException.
                __properties = bundle.getParcelableArray("properties")?.map { it as ProductProperty }?.toTypedArray()
                    ?: throw IllegalArgumentException("Argument \"properties\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"properties\" is missing and does not have an android:defaultValue")
            }
            return ProductPropertiesFragmentArgs(__properties)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPropertiesFragmentArgs) return false

        // Arrays are compared by contents here, like hashCode
        if (!properties.contentEquals(other.properties)) return false

        return true
    }

    override fun hashCode(): Int {
        return properties.contentHashCode()
    }

    override fun toString(): String {
        return "ProductPropertiesFragmentArgs(properties=${properties.contentToString()})"
    }
}
