package ru.cynetro.petrovich.contacts.presentation.contacts

import android.view.View
import app.contacts.listeners.ContactViewHolder
import ru.cynetro.petrovich.contacts.data.model.Contact

/**
 * Sends the contact captured at bind time to the holder's edit callback. Calls close() on the root
 * view first.
 */
internal class EditClickAction(
    private val holder: ContactViewHolder,
    private val contact: Contact
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.binding.rootView.close()
       holder.onEditClick(contact)


    }

}
