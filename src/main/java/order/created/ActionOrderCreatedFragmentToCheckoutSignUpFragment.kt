/*
 * Describes the navigation step from the order-created screen to checkout sign-up, carrying one
 * contact. Each read of arguments builds a new bundle that stores the contact under the key
 * "contact": as Parcelable when its class allows, else as Serializable, and otherwise it throws.
 */
package order.created

import ru.cynetro.petrovich.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.contacts.data.model.Contact

data class ActionOrderCreatedFragmentToCheckoutSignUpFragment(
    val contact: Contact
) : NavDirections {
    override val actionId: Int = R.id.action_orderCreatedFragment_to_checkoutSignUpFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Contact::class.java)) {
            result.putParcelable("contact", this.contact as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Contact::class.java)) {
                throw UnsupportedOperationException(
                    Contact::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            result.putSerializable("contact", this.contact as Serializable)
        }

        return result
    }
}
