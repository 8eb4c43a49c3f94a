/*
 * Describes the move from the contacts screen to the add-or-edit contact screen and packs the
 * optional contact into the arguments under the key "contact".
 */
package app.contacts.presentation

import ru.cynetro.petrovich.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.contacts.data.model.Contact
import java.io.Serializable

data class ContactsToAddOrEditContactArgs(
    val contact: Contact? = null
) : NavDirections {
    override val actionId: Int = R.id.action_contactsFragment_to_addOrEditContactFragment

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // Parcelable is chosen when Contact implements both interfaces; if it implements
            // neither, the bundle stays empty, and a null contact is stored as null.
            if (Parcelable::class.java.isAssignableFrom(Contact::class.java)) {
                result.putParcelable("contact", this.contact as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Contact::class.java)) {
                result.putSerializable("contact", this.contact as Serializable?)
            }
            return result
        }

    override fun toString(): String = "ActionContactsFragmentToAddOrEditContactFragment(contact=$contact)"
}
