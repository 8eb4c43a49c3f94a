/*
 * Navigation direction pairing a fixed action resource id with a Bundle carrying the contact id as
 * a Long.
 */
package contacts.checkout

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionCheckoutContactDetailsToCheckoutContactList(
    val contactId: Long
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_checkout_contact_details_to_checkout_contact_list

    override val arguments: Bundle
        get() {
            // A new Bundle on every read.
            val result = Bundle()
            result.putLong("contactId", this.contactId)
            return result
        }
}
