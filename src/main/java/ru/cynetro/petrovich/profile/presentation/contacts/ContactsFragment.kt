/*
 * Binds the shared BaseContactsFragment screen to this module's ContactsViewModel, sets the
 * account contacts title and back icon, and reports a visible parent.
 */
package ru.cynetro.petrovich.profile.presentation.contacts

import app.contacts.presentation.ContactsViewModel
import ru.cynetro.petrovich.contacts.presentation.contacts.BaseContactsFragment
import ru.cynetro.petrovich.profile.R

class ContactsFragment:BaseContactsFragment() {
    /** The base fragment works through this view model. */
    override val viewModel: ContactsViewModel by appViewModels()

    override val titleRes: Int = R.string.title_account_contacts
    override val navigationIconRes: Int = R.drawable.wn_ic_back

    override fun hasVisibleParent(): Boolean = true

}
