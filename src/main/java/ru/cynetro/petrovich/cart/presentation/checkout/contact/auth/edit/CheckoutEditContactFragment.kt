/*
 * Shows the checkout screen for adding or editing a delivery contact, taking the contact from
 * navigation arguments and choosing the title, button text and a full button weight on top of the
 * shared edit-contact fragment.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.contact.auth.edit

import androidx.navigation.fragment.navArgs
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import checkout.contact.CheckoutEditContactFragmentArgs
import checkout.contact.CheckoutEditContactViewModel
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.contacts.data.model.Contact
import ru.cynetro.petrovich.contacts.presentation.edit.BaseEditContactFragment

class CheckoutEditContactFragment : BaseEditContactFragment() {

    override val viewModel: CheckoutEditContactViewModel by appViewModels()

    override val contact: Contact?
        get() = args.contact

    override fun getButtonTextRes() = R.string.cont

    /**
     * A null argument contact means a new address is being created, so the "new" title is shown.
     */
    override fun getTitleRes() = if (contact == null) R.string.new_delivery_address
    else R.string.alter_delivery_address

    override fun getButtonLayoutWeight() = widthRatio

    private val args: CheckoutEditContactFragmentArgs by navArgs()

    private val widthRatio: Float = 1f
}
