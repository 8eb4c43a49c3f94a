/*
 * Describes one navigation action from the recommended replacements screen to the change-quantity
 * dialog, carrying a product id and quantity data. Navigation reads actionId to find the target
 * and arguments to build the Bundle it hands over. equals and hashCode compare both fields, so two
 * actions with the same payload count as equal.
 */
package profile.replacements

import ru.cynetro.petrovich.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData

class ActionProfileRecommendedReplacementsFragmentToProfileChangeProductQuantityDialogFragment(
        val productId: String?,
        val data: ChangeProductQuantityData
) : NavDirections {
    override val actionId: Int = R.id.action_profile_recommended_replacements_fragment_to_profile_change_product_quantity_dialog_fragment

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // The check runs on the class, not the instance, so every call takes the same branch.
            // Parcelable wins when both interfaces are implemented, and a type that implements
            // neither makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(ChangeProductQuantityData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null productId is stored under the key as a null string, so the dialog must handle
            // a missing id.
            result.putString("productId", this.productId)
            return result
        }

    override fun equals(`other`: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class.java !=
                ActionProfileRecommendedReplacementsFragmentToProfileChangeProductQuantityDialogFragment::class.java) return false
        other as ActionProfileRecommendedReplacementsFragmentToProfileChangeProductQuantityDialogFragment
        if (this.data != other.data) return false
        if (this.productId != other.productId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + (productId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ActionProfileRecommendedReplacementsFragmentToProfileChangeProductQuantityDialogFragment(data=$data, productId=$productId)"
}
