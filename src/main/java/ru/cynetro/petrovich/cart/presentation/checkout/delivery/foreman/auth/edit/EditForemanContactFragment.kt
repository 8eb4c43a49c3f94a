/*
 * Configures the shared contact edit screen for a foreman taken from navigation arguments. With no
 * foreman passed it is titled as adding one, otherwise as editing, and it pre-fills that contact.
 * Email is turned off and the save button gets full weight.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.delivery.foreman.auth.edit

import androidx.activity.ComponentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.navArgs
import contacts.edit.EditContactViewModel
import contacts.edit.EditForemanContactFragmentArgs
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.contacts.data.model.Contact
import ru.cynetro.petrovich.contacts.presentation.edit.BaseEditContactFragment

internal class EditForemanContactFragment : BaseEditContactFragment() {

    /**
     * The view model lives in this fragment's store but takes the activity's default creation
     * extras and the factory supplied by the base class.
     */
    override val viewModel: EditContactViewModel by createViewModelLazy(
        EditContactViewModel::class,
        { viewModelStore },
        { (activity as ComponentActivity).defaultViewModelCreationExtras },
        { viewModelFactory }
    )

    private val args: EditForemanContactFragmentArgs by navArgs()

    override fun getTitleRes() = if (args.foreman == null) R.string.action_add_foreman else R.string.action_edit_foreman

    override val contact: Contact?
        get() = args.foreman

    override val isEmailEnabled: Boolean = false

    override fun getButtonLayoutWeight(): Float = 1f

    override fun getButtonTextRes(): Int = R.string.action_save
}
