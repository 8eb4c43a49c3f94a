/*
 * Describes the navigation step from the product screen to the product description screen, passing
 * one ProductDescription and an array of ProductDescriptionItem. The single description goes
 * through the same Parcelable-or-Serializable check the other steps use. The array goes straight
 * to putParcelableArray. equals and hashCode combine the description's own equality with the
 * array's content, in that order.
 */
package catalog.product

import ru.cynetro.petrovich.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.data.model.ProductDescription
import ru.cynetro.petrovich.catalogcore.data.model.ProductDescriptionItem

class ProductToProductDescription(val description: ProductDescription, val extDescription: Array<ProductDescriptionItem>) : NavDirections {
    override val actionId = R.id.action_productFragment_to_product_description_fragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch is chosen per class, not per value, so ProductDescription takes the same
            // branch on every call.
            if (Parcelable::class.java.isAssignableFrom(ProductDescription::class.java)) {
                result.putParcelable("description", this.description as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductDescription::class.java)) {
                result.putSerializable("description", this.description as Serializable)
            } else {
                // The exception comes from the arguments getter, so it surfaces when navigation
                // reads the arguments, not when this object is built.
                throw UnsupportedOperationException(ProductDescription::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // An empty array is still stored, so the destination sees an empty array rather than a
            // missing key.
            result.putParcelableArray("extDescription", this.extDescription)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ProductToProductDescription

        if (description != other.description) return false
        // Arrays compare by content here, as hashCode hashes them
        if (!extDescription.contentEquals(other.extDescription)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = description.hashCode()
        // For example, a description hash of 2 and an array content hash of 3 give 31 * 2 + 3 =
        // 65.
        result = 31 * result + extDescription.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "ActionProductFragmentToProductDescriptionFragment(description=$description, " +
                "extDescription=${extDescription.contentToString()})"
    }
}
