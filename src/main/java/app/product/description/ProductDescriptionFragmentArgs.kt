/*
 * Rebuilds the product description screen's navigation arguments from a Bundle and gives them
 * value equality. fromBundle requires both keys and throws IllegalArgumentException when one is
 * absent or holds null. The array field is compared, hashed and printed element by element through
 * java.util.Arrays. Plain array equality would only compare references.
 */
package app.product.description

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.Arrays
import ru.cynetro.petrovich.catalogcore.data.model.ProductDescription
import ru.cynetro.petrovich.catalogcore.data.model.ProductDescriptionItem

class ProductDescriptionFragmentArgs(
    val description: ProductDescription,
    val extDescription: Array<ProductDescriptionItem>,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDescriptionFragmentArgs {
            if (!bundle.containsKey("description")) {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            // This checks a fixed class, so it gives the same answer on every call. It throws only
            // if ProductDescription is neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(ProductDescription::class.java) &&
                !Serializable::class.java.isAssignableFrom(ProductDescription::class.java)
            ) {
                throw UnsupportedOperationException(ProductDescription::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored value of another type fails this cast with ClassCastException rather than
            // the IllegalArgumentException below.
            val description = bundle["description"] as ProductDescription?
                ?: throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("extDescription")) {
                throw IllegalArgumentException("Required argument \"extDescription\" is missing and does not have an android:defaultValue")
            }
            // getParcelableArray returns Parcelable elements. Each one is cast, and any that is
            // not a ProductDescriptionItem throws ClassCastException. The result is a new typed
            // array.
            val extDescription = bundle.getParcelableArray("extDescription")
                ?.map { it as ProductDescriptionItem }
                ?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"extDescription\" is marked as non-null but was passed a null value.")
            return ProductDescriptionFragmentArgs(description, extDescription)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ProductDescriptionFragmentArgs

        if (description != other.description) return false
        // Two args holding distinct arrays with equal items in the same order are equal.
        if (!Arrays.equals(extDescription, other.extDescription)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = description.hashCode()
        // Uses Arrays.hashCode so that the hash agrees with the element-wise equals above.
        result = 31 * result + Arrays.hashCode(extDescription)
        return result
    }

    override fun toString(): String {
        return "ProductDescriptionFragmentArgs(description=$description, extDescription=${Arrays.toString(extDescription)})"
    }

}
