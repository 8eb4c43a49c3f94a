/*
 * Describes the navigation step from the product screen to the change-quantity dialog, carrying a
 * ChangeProductQuantityData and a nullable product id. The arguments getter builds a fresh Bundle
 * under the keys "data" and "productId". equals and hashCode cover both values.
 */
package catalog.product

import ru.cynetro.petrovich.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData

class ProductToChangeQuantityDialog(val productId: String?, val data: ChangeProductQuantityData) : NavDirections {
    override val actionId = R.id.action_productFragment_to_product_change_quantity_dialog_fragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried first, so a type that implements both interfaces is stored as a
            // Parcelable. The test is on the class, so every instance takes the same branch.
            if (Parcelable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(ChangeProductQuantityData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null productId is stored as a null entry rather than left out, so the key is
            // present either way.
            result.putString("productId", this.productId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ProductToChangeQuantityDialog

        if (data != other.data) return false
        if (productId != other.productId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        // A null productId adds 0 here, which matches equals, where two nulls compare equal.
        result = 31 * result + (productId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionProductFragmentToProductChangeQuantityDialogFragment(data=$data, productId=$productId)"
    }
}
