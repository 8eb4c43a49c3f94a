/*
 * Navigation action from the orders list to the order filter screen, carrying one
 * OrderFilterArgsData. Each read of arguments packs that object into a fresh Bundle under the key
 * filterArgsData, choosing Parcelable or Serializable storage by a reflective check on the
 * declared class.
 */
package orders.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilterArgsData
import java.io.Serializable

class OrderFilterFragmentAction(
    val filterArgsData: OrderFilterArgsData,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_ordersFragment_to_orderFilterFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on the declared class, not the instance, so every action takes the
            // same branch, and Parcelable wins if the class implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(OrderFilterArgsData::class.java)) {
                result.putParcelable("filterArgsData", this.filterArgsData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OrderFilterArgsData::class.java)) {
                result.putSerializable("filterArgsData", this.filterArgsData as Serializable)
            } else {
                // Reached only if the class implements neither interface, and then every read of
                // arguments throws.
                throw UnsupportedOperationException(OrderFilterArgsData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as OrderFilterFragmentAction
        if (this.filterArgsData != other.filterArgsData) return false
        return true
    }

    override fun hashCode():
        Int = filterArgsData.hashCode()

    override fun toString():
        String = "ActionOrdersFragmentToOrderFilterFragment(filterArgsData=$filterArgsData)"
}
