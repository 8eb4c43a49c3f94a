/*
 * Describes the navigation action from the overview screen to the order created screen, writing
 * the order hash, id, creation time, first-order flag and user contact into a Bundle.
 * order1cNumber is not a constructor parameter, yet it is written into the bundle and included in
 * hashCode.
 */
package app.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.contacts.data.model.Contact

data class CheckoutOverviewToOrderCreatedArgs(
    val orderHash: String,
    val orderId: String,
    val dateCreated: Long,
    val isFirstOrder: Boolean,
    val userContact: Contact
) : NavDirections {
    /**
     * Always the empty string, since it is initialised here and has no constructor parameter or
     * setter.
     */
    val order1cNumber: String = ""

    override val actionId: Int
        get() = R.id.action_checkoutOverviewFragment_to_orderCreatedFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("orderHash", this.orderHash)
            result.putString("orderId", this.orderId)
            result.putString("order1cNumber", this.order1cNumber)
            result.putLong("dateCreated", this.dateCreated)
            result.putBoolean("isFirstOrder", this.isFirstOrder)
            // The contact goes in as Parcelable if its class implements it, else as Serializable,
            // and the getter throws if it is neither.
            if (Parcelable::class.java.isAssignableFrom(Contact::class.java)) {
                result.putParcelable("userContact", this.userContact as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(Contact::class.java)) {
                    throw UnsupportedOperationException(
                        Contact::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                result.putSerializable("userContact", this.userContact as Serializable)
            }

            return result
        }

    /**
     * Starts from orderHash.hashCode() and folds in each later field, including order1cNumber, as
     * result = 31 * result + field.hashCode().
     */
    override fun hashCode(): Int {
        var result = orderHash.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + order1cNumber.hashCode()
        result = 31 * result + dateCreated.hashCode()
        result = 31 * result + isFirstOrder.hashCode()
        result = 31 * result + userContact.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionCheckoutOverviewFragmentToOrderCreatedFragment(orderHash=$orderHash, orderId=$orderId, order1cNumber=$order1cNumber, dateCreated=$dateCreated, isFirstOrder=$isFirstOrder, userContact=$userContact)"
}
