/*
 * Navigation arguments for the checkout contact editor. They carry one nullable Contact, use value
 * equality on that contact, and provide a fromBundle that reads it back from a Bundle.
 */
package checkout.contact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ru.cynetro.petrovich.contacts.data.model.Contact
import java.io.Serializable

class CheckoutEditContactFragmentArgs(val contact: Contact?) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is CheckoutEditContactFragmentArgs) return false
        if (contact != other.contact) return false
        return true
    }

    override fun hashCode(): Int {
        var result = contact?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "CheckoutEditContactFragmentArgs(contact=$contact)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutEditContactFragmentArgs {
            bundle.classLoader = CheckoutEditContactFragmentArgs::class.java.classLoader
            val __contact : Contact?
            if (!bundle.containsKey("contact")) throw java.lang.IllegalArgumentException("Required argument \"contact\" is missing and does not have an android:defaultValue")
            // The contact is read with the untyped bundle.get only when Contact is Parcelable or
            // Serializable; otherwise UnsupportedOperationException is thrown. The check is made
            // on the class, so it gives the same result on every call.
            if (Parcelable::class.java.isAssignableFrom(Contact::class.java) || Serializable::class.java.isAssignableFrom(Contact::class.java)) {
                __contact = bundle.get("contact") as Contact?
            } else {
                throw UnsupportedOperationException(Contact::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return CheckoutEditContactFragmentArgs(__contact)
        }
    }
}
