/*
 * Describes the navigation step from the product screen to the properties screen, passing one
 * array of ProductProperty under "properties". Equality and hashing go by the array's content.
 */
package catalog.product

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.catalogcore.data.model.ProductProperty

class ProductToProductProperties(val properties: Array<ProductProperty>) : NavDirections {
    override val actionId = R.id.action_productFragment_to_product_properties_fragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The whole array is put in as one Parcelable array, and an empty array still creates
            // the key.
            result.putParcelableArray("properties", this.properties)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ProductToProductProperties

        // Arrays compare by content here, as hashCode hashes them
        if (!properties.contentEquals(other.properties)) return false

        return true
    }

    override fun hashCode(): Int {
        // With a single field, the hash is just the content hash with no 31 multiplier, so an
        // empty array gives 1.
        return properties.contentHashCode()
    }

    override fun toString(): String {
        return "ActionProductFragmentToProductPropertiesFragment(properties=${properties.contentToString()})"
    }
}
