/*
 * Describes one navigation step to the quantity-change screen: an action id plus a Bundle holding
 * the product id and the quantity data. The Bundle is built anew on each read of arguments.
 * Equality and hashing cover both values, so two actions with equal data and product id compare
 * equal.
 */
package app.cart.analogues

import ru.cynetro.petrovich.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData

class ActionRecommendedReplacementsToChangeQuantity(
        val productId: String?,
        val data: ChangeProductQuantityData
    ) : NavDirections {
        override val actionId: Int get() {
            return R.id.action_recommended_replacements_to_change_quantity
        }
        override val arguments: Bundle get() {
            val result = Bundle()
            // The Bundle method is chosen by the declared class of ChangeProductQuantityData, not
            // by the runtime object. Parcelable is tried first, then Serializable, and if it
            // implements neither, reading arguments throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(ChangeProductQuantityData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null productId is stored as a null string under its key, and
            // CartAnaloguesChangeQuantityArgs reads that back as null.
            result.putString("productId", this.productId)
            return result
        }
        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other?.javaClass != javaClass) {
                return false
            }

            other as ActionRecommendedReplacementsToChangeQuantity

            if (data != other.data) {
                return false
            }
            if (productId != other.productId) {
                return false
            }
            return true
        }
        override fun hashCode(): Int {
            var result = data.hashCode()
            result = 31 * result + (productId?.hashCode() ?: 0)
            return result
        }
        override fun toString(): String {
            return "ActionCartRecommendedReplacementsFragmentToCartAnaloguesChangeProductQuantityDialogFragment(data=$data, productId=$productId)"
        }
    }
