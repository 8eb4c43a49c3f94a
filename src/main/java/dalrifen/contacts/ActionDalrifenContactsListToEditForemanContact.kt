/*
 * Builds the navigation action that opens the edit-foreman screen with an optional Contact. The
 * action id is fixed, and each read of arguments packs the contact into a new Bundle under the key
 * "foreman", as a Parcelable or a Serializable depending on which interface Contact implements.
 */
package dalrifen.contacts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.contacts.data.model.Contact

data class ActionDalrifenContactsListToEditForemanContact(
        val foreman: Contact?
) : NavDirections
{
    override val actionId: Int = R.id.action_dalrifenContactsList_to_editForemanContact

    override val arguments: Bundle
        get()
        {
            val result = Bundle()

            // The check is made on the Contact class, not on the value, so a null foreman is still
            // stored under the key. If Contact implements neither interface, reading arguments
            // throws.
            if (Parcelable::class.java.isAssignableFrom(Contact::class.java))
            {
                result.putParcelable("foreman", foreman)
            }
            else if (Serializable::class.java.isAssignableFrom(Contact::class.java))
            {
                result.putSerializable("foreman", foreman as Serializable?)
            }
            else
            {
                throw UnsupportedOperationException("${(Contact::class.java.name)} must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }
}
