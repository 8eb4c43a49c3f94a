/*
 * Lists contacts for picking a checkout delivery address and passes the choice to another fragment
 * through the fragment result API under one request key. The view model tracks the selected
 * contact id, which starts from the navigation arguments and changes after an add or edit. A
 * click, an add or edit, or a save of the selected contact posts a result, and the companion
 * listener reads it back as a Contact or null.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.contact.auth.list

import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import contacts.checkout2.CheckoutContactListFragmentArgs
import contacts.checkout2.CheckoutContactListViewModel
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.contacts.data.model.Contact
import ru.cynetro.petrovich.contacts.presentation.contacts.BaseContactsFragment

class CheckoutContactListFragment : BaseContactsFragment() {

    override val viewModel: CheckoutContactListViewModel by appViewModels()

    override val titleRes: Int = R.string.delivery_address
    override val navigationIconRes: Int = R.drawable.ic_header_icon_back

    private val args: CheckoutContactListFragmentArgs by navArgs()

    /**
     * The added or edited contact becomes the selected one and is posted as the result before the
     * base handling runs.
     */
    override fun handleAddOrEditContactResult(contact: Contact) {
        viewModel.selectedContactId = contact.id
        setFragmentResult(CHECKOUT_CONTACT_LIST_REQUEST_KEY,
                bundleOf(CHECKOUT_CONTACT_LIST_REQUEST_VALUE to contact)
        )
        super.handleAddOrEditContactResult(contact)
    }

    /**
     * Posts the clicked contact as the result, then leaves the screen.
     */
    override fun handleOnContactClick(contact: Contact) {
        setFragmentResult(CHECKOUT_CONTACT_LIST_REQUEST_KEY,
                bundleOf(CHECKOUT_CONTACT_LIST_REQUEST_VALUE to contact)
        )
        viewModel.navigateBack(null, null)
    }

    /**
     * Only a save of the currently selected contact posts a result, and its value is null; a save
     * of any other contact posts nothing.
     */
    override fun onContactSaved(contact: Contact) {
        if (contact.id == viewModel.selectedContactId) {
            setFragmentResult(CHECKOUT_CONTACT_LIST_REQUEST_KEY,
                    bundleOf(CHECKOUT_CONTACT_LIST_REQUEST_VALUE to null)
            )
        }
    }

    /**
     * The selected id from the navigation arguments is set before the base injection runs.
     */
    override fun injectDependencies() {
        viewModel.selectedContactId = args.contactId
        super.injectDependencies()
    }

    override fun hasVisibleParent(): Boolean = false

    companion object {

        const val CHECKOUT_CONTACT_LIST_REQUEST_KEY = "checkout_contact_list_request_key"
        const val DEFAULT_REQUEST_CODE = 0
        const val CHECKOUT_CONTACT_LIST_REQUEST_VALUE = "checkout_contact_list_request_value"

        fun setContactUpdateResultListener(fragment: Fragment, action: (Contact?) -> Unit) {
            fragment.setFragmentResultListener(CHECKOUT_CONTACT_LIST_REQUEST_KEY) { _, bundle ->
                // A missing value means no contact was chosen
                val result = if (bundle.containsKey(CHECKOUT_CONTACT_LIST_REQUEST_VALUE)) {
                    // From API 33 the typed lookup is used; older versions read an untyped
                    // Parcelable, and the safe cast turns a non-Contact value into null. A key
                    // that is present with a null value, as posted by onContactSaved, also gives
                    // null.
                    if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable(CHECKOUT_CONTACT_LIST_REQUEST_VALUE, Contact::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>(CHECKOUT_CONTACT_LIST_REQUEST_VALUE) as? Contact
                    }
                } else null
                action(result)
            }
        }
    }
}
