/*
 * Describes the navigation to the product quantity dialog, passing the quantity data and an
 * optional product id in a Bundle.
 */
package estimate.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import ru.cynetro.petrovich.profile.R
import java.io.Serializable

data class ActionEstimateFragmentToProfileChangeProductQuantityDialogFragment(
    val data: ChangeProductQuantityData,
    val productId: String?
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_estimateFragment_to_profileChangeProductQuantityDialogFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // The check is made on the declared class, not on the runtime object. If the class is
            // both Parcelable and Serializable, the Parcelable branch wins.
            if (Parcelable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
                putParcelable("data", data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
                putSerializable("data", data as Serializable)
            } else {
                // This is thrown only when arguments is read, so creating the directions object
                // itself never fails.
                throw UnsupportedOperationException(ChangeProductQuantityData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null productId is still stored under its key.
            putString("productId", productId)
        }
}
