/*
 * Supplies the shared contact form screen with its view model, the contact to show, and its title
 * and button text. The contact comes from the navigation arguments. When a contact is passed, the
 * title is the edit title; otherwise it is the add title. The button reads "save" in both cases.
 * The view model is built by the inherited factory with the host activity's creation extras.
 */
package ru.cynetro.petrovich.profile.presentation.addoreditcontact

import androidx.activity.ComponentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import app.contacts.edit.AddOrEditContactFragmentArgs
import app.contacts.edit.AddOrEditContactViewModel

import contacts.presentation.ContactFormViewModel

import ru.cynetro.petrovich.contacts.data.model.Contact
import ru.cynetro.petrovich.contacts.presentation.edit.BaseEditContactFragment
import ru.cynetro.petrovich.profile.R

class AddOrEditContactFragment : BaseEditContactFragment() {
    // Creation extras are taken from the host activity.
    private val contactViewModel: AddOrEditContactViewModel by viewModels(
        extrasProducer = { (activity as ComponentActivity).defaultViewModelCreationExtras }
    ) { viewModelFactory }
    /**
     * Exposes the concrete view model under the base class's form view model type, so the base
     * screen can drive it.
     */
    override val viewModel: ContactFormViewModel get() = contactViewModel
    private val navArgs: AddOrEditContactFragmentArgs by navArgs()

    override val contact: Contact? get() = navArgs.contact

    override fun getTitleRes(): Int =
        if (navArgs.contact != null) {
            R.string.edit_contact_title
        } else {
            R.string.add_contact_title
        }

    override fun getButtonTextRes(): Int = R.string.save
}
