/*
 * Navigation action to the change-quantity destination. It carries the quantity dialog data and an
 * optional product id as Bundle arguments, and arguments is rebuilt on every read.
 */
package app.promos.gift

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import ru.cynetro.petrovich.promos.R

data class ActionToChangeProductQuantity(
    val productId: String? = null,
    val data: ChangeProductQuantityData
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_change_product_quantity

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type check runs at runtime. The data is stored as Parcelable if its class
            // implements that, otherwise as Serializable; if neither applies, reading arguments
            // throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ChangeProductQuantityData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A null productId is stored under its key as a null string rather than left out.
            result.putString("productId", this.productId)
            return result
        }

    /**
     * Mixes both properties with the factor 31, which matches the data class equals, so equal
     * actions share a hash.
     */
    override fun hashCode(): Int = data.hashCode() * 31 + (productId?.hashCode() ?: 0)

    override fun toString(): String =
        "ActionPromoProductsByGiftFragmentToPromoChangeProductQuantityDialogFragment(data=$data, productId=$productId)"
}
