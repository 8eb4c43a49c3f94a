/*
 * Describes the navigation action from the cart to the change-quantity dialog. It packs a required
 * ChangeProductQuantityData and an optional product id into the argument Bundle. The Bundle is
 * rebuilt on each read of arguments, and equals and hashCode cover both values.
 */
package app.cart.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData

class ActionCartToCartChangeProductQuantityDialog(
    val productId: String?,
    val data: ChangeProductQuantityData
) : NavDirections {

    override val actionId = R.id.action_cart_to_cart_change_product_quantity_dialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Only data goes through the Parcelable/Serializable branch; productId is a plain
            // String and is stored directly afterwards.
            if (Parcelable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException("${ChangeProductQuantityData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null productId still puts the key into the Bundle, with a null String value.
            result.putString("productId", this.productId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActionCartToCartChangeProductQuantityDialog

        if (data != other.data) return false
        if (productId != other.productId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        // A null productId adds 0. For example, a data hash of 5 with no id gives 31 * 5 + 0 =
        // 155, which agrees with equals treating two null ids as equal.
        result = 31 * result + (productId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionCartToCartChangeProductQuantityDialog(data=$data, productId=$productId)"
    }
}
