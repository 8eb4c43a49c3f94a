/*
 * Shows the checkout contact's name, phone and email, and lets the user confirm it or pick
 * another. The contact comes from the navigation-scoped overview view model when that already
 * holds one; otherwise the contact view model loads it. onBindViewModel renders every result of
 * the contact view model's contact LiveData. The list screen sends a picked contact back through a
 * result listener into changeContact. The forward button copies the current contact into the
 * overview view model before returning, and that is how the choice reaches the overview screen.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.contact.auth.details

import android.os.Bundle
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import contacts.checkout.ActionCheckoutContactDetailsToCheckoutContactList
import contacts.checkout.CheckoutContactViewModel
import databinding.FragmentCheckoutContactDetailsBinding
import app.format.PhoneFormatter
import javax.inject.Inject
import util.result.Result2
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.presentation.checkout.contact.auth.list.CheckoutContactListFragment
import ru.cynetro.petrovich.cart.presentation.checkout.overview.CheckoutOverviewViewModel
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.presentation.base.navigationScopedViewModels
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.contacts.data.model.Contact
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout.FbAmCheckoutContactForwardClickEvent

class CheckoutContactDetailsFragment : BaseFragment(R.layout.fragment_checkout_contact_details) {

    // Uses the contact chosen on the overview screen if there is one, otherwise loads it
    override fun onLoadData() {
        val contact = overviewViewModel.contact
        if (contact != null) {
            // A ready success result goes to the same observer as a loaded one, so the screen
            // shows this contact without calling loadData.
            contactViewModel.mutableContact.value = Result2.success(contact)
        } else {
            contactViewModel.loadData()
        }
    }

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName = FbAmAnalyticScreenName.ORDER_CONTACTS

    override fun hasVisibleParent() = false

    private val binding by viewBinding(FragmentCheckoutContactDetailsBinding::bind)

    /**
     * Scoped to the nav_checkout graph, so this is the same instance the overview screen reads its
     * contact from.
     */
    private val overviewViewModel by navigationScopedViewModels<CheckoutOverviewViewModel>(R.id.nav_checkout)
    private val contactViewModel by appViewModels<CheckoutContactViewModel>()

    @Inject
    lateinit var phoneFormatter: PhoneFormatter

    override fun onBindViewModel() {
        contactViewModel.run {
            observeNavigationCommands(this)
            observeLiveData(contact) { result ->
                binding.flipper.setStateFromResult(result)
                when (result) {
                    is Result2.Partial -> {
                        // noop
                    }
                    is Result2.Success -> {
                        // A success with null data leaves the fields as they were and ends this
                        // observer call.
                        with(result.data ?: return@observeLiveData) {
                            binding.name.run {
                                // A name of only spaces, such as "  ", hides the field rather than
                                // showing an empty line.
                                isVisible = this@with.name.isNotBlank()
                                text = this@with.name
                            }
                            binding.phone.run {
                                isVisible = phone != null
                                // A null phone hides the view and sets null text. PhoneFormatter
                                // runs only on a phone that is present.
                                text = phone?.let { phoneFormatter.format(it) }
                            }
                            binding.email.run {
                                text = email
                                isVisible = email.isNotBlank()
                            }
                        }
                    }
                    is Result2.Failure -> {
                        // noop
                    }
                }
            }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.root.fitTopInsetsWithPadding()

        // Registered during layout setup, so a contact chosen on the list screen is passed to
        // changeContact. The observer above then redraws the fields from the new result.
        CheckoutContactListFragment.setContactUpdateResultListener(this, contactViewModel::changeContact)

        // The system back press does the same thing as the toolbar button. It returns to the
        // overview without writing the shown contact into overviewViewModel.
        setBackPressCallback {
            contactViewModel.navigateBack(R.id.checkoutOverviewFragment, false)
        }

        binding.toolbar.setNavigationOnClickListener {
            contactViewModel.navigateBack(R.id.checkoutOverviewFragment, false)
        }

        // Retry re-runs onLoadData, which reuses the overview contact when one is set.
        binding.flipper.setRetryMethod(::onLoadData)

        binding.textViewChange.setClickListener {
            (contactViewModel.contact.value as? Result2.Success<Contact>)?.data?.id?.let {
                contactViewModel.navigate(
                    NavigationCommand.DirectionsCommand(
                        ActionCheckoutContactDetailsToCheckoutContactList(
                            contactId = it
                        ),
                        null
                    )
                )
            }
        }

        binding.buttonForward.setClickListener {
            (contactViewModel.contact.value as? Result2.Success<Contact>)?.data?.let {
                overviewViewModel.contact = it
                overviewViewModel.refreshScreen()
                analyticsManager.trackEvent(
                    FbAmCheckoutContactForwardClickEvent()
                )

                contactViewModel.navigateBack(R.id.checkoutOverviewFragment, false)
            }
        }
    }
}
