/*
 * Sends a saved contact back to the previous screen through the Fragment Result API, using one key
 * for both the request and the bundle entry. showContact posts the result and then navigates back.
 * A receiving fragment registers setContactResultListener to unpack the Contact and pass it to its
 * action.
 */
package ru.cynetro.petrovich.contacts.presentation.edit

import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import ru.cynetro.petrovich.contacts.data.model.Contact
import ru.cynetro.petrovich.contacts.presentation.input.BaseInputContactFragment

abstract class BaseEditContactFragment : BaseInputContactFragment() {

    companion object {
        const val initialValue = 0

        fun setContactResultListener(fragment: Fragment, action: (Contact) -> Unit) {
            fragment.setFragmentResultListener("add_or_edit_contact_request") { _, bundle ->
                val contact: Contact? = if (bundle.containsKey("add_or_edit_contact_request")) {
                    // From API 33 the typed getParcelable is used. Older versions cast the untyped
                    // value with as?, which yields null for a value that is not a Contact.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("add_or_edit_contact_request", Contact::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>("add_or_edit_contact_request") as? Contact
                    }
                } else {
                    null
                }
                // The action runs only when a Contact was actually found in the bundle.
                contact?.let(action)
            }
        }
    }

    override fun showContact(contact: Contact) {
        setFragmentResult(
            "add_or_edit_contact_request",
            bundleOf("add_or_edit_contact_request" to contact)
        )
        // The result is posted before leaving, so the listener on the returning fragment receives
        // it.
        navigateBack()
    }
}
