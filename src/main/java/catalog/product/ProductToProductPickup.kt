/*
 * Describes the navigation step from the product screen into the product pickup graph, passing a
 * ProductRemains and an optional unit title. ProductRemains goes through the check that tries
 * Parcelable first and then Serializable. The title is stored as a nullable string. equals and
 * hashCode use both values.
 */
package catalog.product

import ru.cynetro.petrovich.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.data.model.ProductRemains

class ProductToProductPickup(val productRemains: ProductRemains, val unitTitle: String?) : NavDirections {
    override val actionId = R.id.action_productFragment_to_productPickupGraph

    /**
     * Each cast below sits under the isAssignableFrom check that matches its target type.
     */
    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ProductRemains::class.java)) {
                result.putParcelable("productRemains", this.productRemains as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductRemains::class.java)) {
                result.putSerializable("productRemains", this.productRemains as Serializable)
            } else {
                throw UnsupportedOperationException(ProductRemains::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null unitTitle is written as a null entry, not skipped.
            result.putString("unitTitle", this.unitTitle)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ProductToProductPickup

        if (productRemains != other.productRemains) return false
        if (unitTitle != other.unitTitle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productRemains.hashCode()
        // For example, a remains hash of 1 and a null title give 31 * 1 + 0 = 31.
        result = 31 * result + (unitTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionProductFragmentToProductPickupGraph(productRemains=$productRemains, " +
                "unitTitle=$unitTitle)"
    }
}
