/*
 * Holds the optional Contact navigation argument for the add-or-edit contact screen and rebuilds
 * it from a Bundle in fromBundle.
 */
package app.contacts.edit

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import app.support.AppHelpers
import ru.cynetro.petrovich.contacts.data.model.Contact
import java.io.Serializable

data class AddOrEditContactFragmentArgs(
    val contact: Contact? = null
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddOrEditContactFragmentArgs {
            val __contact : Contact?
            if (AppHelpers.bundleContainsKey(bundle, "bundle", AddOrEditContactFragmentArgs::class.java, "contact")) {
                // Guards the cast below: it throws UnsupportedOperationException when Contact is
                // neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(Contact::class.java) || Serializable::class.java.isAssignableFrom(Contact::class.java)) {
                    // A null stored under the key stays null, because the cast is to a nullable
                    // Contact.
                    __contact = bundle.get("contact") as Contact?
                } else {
                    throw UnsupportedOperationException(Contact::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key yields null, the same as the constructor default.
                __contact = null
            }
            return AddOrEditContactFragmentArgs(__contact)
        }
    }
}
