package ru.cynetro.petrovich.profile.presentation.contacts

import app.contacts.presentation.ContactsViewModel
import ru.cynetro.petrovich.contacts.presentation.contacts.BaseContactsFragment
import ru.cynetro.petrovich.contacts.presentation.contacts.BaseContactsViewModel
import ru.cynetro.petrovich.profile.R

class ContactsFragment:BaseContactsFragment() {
    private val viewModel by appViewModels<ContactsViewModel>()
    /**
     * The base fragment works through this instance, so return the same view model held above, not
     * a new one.
     */
    override fun getViewModel(): BaseContactsViewModel {
        return viewModel
    }

    override val titleRes: Int = R.string.title_account_contacts
    override val navigationIconRes: Int = R.drawable.wn_ic_back

    override val hasVisibleParent: Boolean = true

}
