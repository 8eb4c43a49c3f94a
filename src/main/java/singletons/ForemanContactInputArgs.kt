/*
 * Navigation directions that carry an optional foreman Contact to the contact input screen under
 * one fixed action id. The arguments getter builds a new Bundle on every read, storing the contact
 * under "foreman".
 */
package singletons

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.contacts.R
import ru.cynetro.petrovich.contacts.data.model.Contact

data class ForemanContactInputArgs(
    val foreman: Contact?
): NavDirections {
    override val actionId: Int = R.id.action_deliveryOptions_to_foremanContactInput

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the Contact class, not on the value, so a null foreman is still
            // stored. Parcelable is chosen when both interfaces apply, and if Contact implements
            // neither, every read throws.
            if (Parcelable::class.java.isAssignableFrom(Contact::class.java)) {
                result.putParcelable("foreman", this.foreman as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Contact::class.java)) {
                result.putSerializable("foreman", this.foreman as Serializable?)
            } else {
                throw UnsupportedOperationException(Contact::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ActionDeliveryOptionsToForemanContactInput(foreman=$foreman)"
}
