/*
 * Collects a guest's contact details during checkout on top of the shared contact input form,
 * whose form logic comes from AddOrEditContactViewModel in the fragment's own store. The submitted
 * contact is written into the CheckoutOverviewViewModel scoped to the checkout navigation graph,
 * so the overview screen sees the same instance. After storing it, the fragment refreshes the
 * overview, tracks an analytics event and returns to the overview.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.contact.guest

import androidx.activity.ComponentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import app.ui.contacts.AddOrEditContactViewModel
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.presentation.checkout.overview.CheckoutOverviewViewModel
import ru.cynetro.petrovich.contacts.data.model.Contact
import ru.cynetro.petrovich.contacts.presentation.input.BaseInputContactFragment
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout.FbAmCheckoutContactAddEvent

class InputContactDetailsFragment : BaseInputContactFragment() {

    private val contactViewModel by createViewModelLazy(
        AddOrEditContactViewModel::class,
        { viewModelStore },
        { (activity as ComponentActivity).defaultViewModelCreationExtras },
        { viewModelFactory }
    )

    // Shared with the checkout overview screen through its back stack entry
    private val checkoutViewModel by run {
        // Lazy so the back stack lookup runs only on first access, after the fragment is attached;
        // it throws if the checkout graph is not on the back stack.
        val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.nav_checkout) }
        createViewModelLazy(
            CheckoutOverviewViewModel::class,
            { backStackEntry.value.viewModelStore },
            { (activity as ComponentActivity).defaultViewModelCreationExtras },
            { viewModelFactory }
        )
    }

    /**
     * Exposes the fragment-scoped view model to the base form.
     */
    override val viewModel: AddOrEditContactViewModel get() = contactViewModel

    override fun getTitleRes(): Int = R.string.title_input_contact_details

    override val navigationIcon: Int = R.drawable.ic_close_24

    override fun getButtonLayoutWeight(): Float = 1.0f

    override fun getButtonTextRes(): Int = R.string.action_done

    override fun navigateBack() {
        contactViewModel.navigateBack(R.id.checkoutOverviewFragment, false)
    }

    /**
     * Read from the graph-scoped checkout model, so a contact stored by showContact is returned
     * again the next time this fragment reads it.
     */
    override val contact: Contact? get() = checkoutViewModel.contact

    override fun showContact(contact: Contact) {
        // The contact is assigned before refreshScreen so the refresh reads the new value.
        // Navigation back runs only after both steps.
        checkoutViewModel.apply {
            this.contact = contact
            refreshScreen()
        }
        analyticsManager.trackEvent(FbAmCheckoutContactAddEvent())
        navigateBack()
    }
}
