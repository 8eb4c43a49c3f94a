/*
 * Builds the navigation action that opens the change-quantity dialog from the pickup checkout
 * cart. It puts the quantity payload under the key "data" and the optional product id under
 * "productId" in a new Bundle, built each time arguments is read.
 */
package checkout

import ru.cynetro.petrovich.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData

data class ActionCheckoutPickupCartToCheckoutPickupCartChangeProductQuantityDialog(
    val data: ChangeProductQuantityData,
    val productId: String?
) : NavDirections {

    override val actionId: Int = R.id.action_checkoutPickupCart_to_checkoutPickupCartChangeProductQuantityDialog

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on the declared class, not on the instance, so the branch is fixed
            // per type. Parcelable wins if the type implements both.
            if (Parcelable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ChangeProductQuantityData::class.java.name.toString() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A null productId is stored as a null string entry, so the key is present either way.
            result.putString("productId", this.productId)
            return result
        }
}
