/*
 * Navigation directions to the change-product-quantity dialog. The navigation library reads
 * actionId to choose the destination, and it reads arguments to get a new Bundle on each access,
 * holding data and productId.
 */
package catalog.alnobex

import ru.cynetro.petrovich.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData

data class ActionToChangeProductQuantityDialogFragment(
val productId: String?,
val data: ChangeProductQuantityData
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_change_product_quantity_dialog_fragment
    override val arguments: Bundle get() = Bundle().apply {
        // This checks the declared class, not the value. If ChangeProductQuantityData implements
        // both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
            putParcelable("data", data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
            putSerializable("data", data as Serializable)
        } else {
            throw UnsupportedOperationException(ChangeProductQuantityData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null productId is still written, so the key is present and holds null.
        putString("productId", productId)
    }

    /**
     * This combines data and productId; a null productId adds 0.
     */
    override fun hashCode(): Int {
        return data.hashCode() * 31 + (productId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ActionAlnoBexDialogFragmentToCatalogChangeProductQuantityDialogFragment(data=$data, productId=$productId)"
    }
}
