package contacts.checkout2

import android.os.Bundle
import androidx.navigation.NavArgs

/** The checkout contacts list's argument: the contact now chosen for the order. */
data class CheckoutContactListFragmentArgs(val contactId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CheckoutContactListFragmentArgs(bundle.getLong("contactId"))
    }
}
