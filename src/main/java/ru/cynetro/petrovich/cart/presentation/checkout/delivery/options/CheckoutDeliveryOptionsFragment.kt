/*
 * Lets the user adjust delivery options during checkout: an archway height limit, a comment for
 * the driver and a foreman contact, shown under the delivery address. All values live in
 * checkoutViewModel.pendingDeliveryParams. onSetupLayout reads them back into the views,
 * collectDeliveryParams rebuilds them from the views on stop and on Next, and updateForeman swaps
 * in the foreman picked on another screen. deliveryOptionsViewModel carries out navigation and
 * keeps the archway switch state in started across visits.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.delivery.options

import android.os.Bundle
import androidx.core.view.isVisible
import app.coupon.DecimalInputFilter
import app.format.PhoneFormatter
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryAddressParams
import ru.cynetro.petrovich.cart.databinding.FragmentCheckoutDeliveryOptionsBinding
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.foreman.ForemanContactHelper
import ru.cynetro.petrovich.cart.presentation.checkout.overview.CheckoutOverviewViewModel
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.presentation.base.navigationScopedViewModels
import ru.cynetro.petrovich.commonui.extensions.fitKeyboardInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard
import ru.cynetro.petrovich.commonui.extensions.onCheckedChanged
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.extensions.showKeyboard
import ru.cynetro.petrovich.contacts.data.model.Contact
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout.FbAmCheckoutDeliveryHeightRestrictionsEvent
import singletons.ForemanContactsViewModel

class CheckoutDeliveryOptionsFragment : BaseFragment(R.layout.fragment_checkout_delivery_options) {
    private val binding by viewBinding(FragmentCheckoutDeliveryOptionsBinding::bind)
    /**
     * This model is shared by all screens under the checkout graph's navigation entry, so pending
     * params outlive this fragment.
     */
    private val checkoutViewModel: CheckoutOverviewViewModel by navigationScopedViewModels(R.id.nav_checkout)
    /**
     * Obtained through appViewModels, so its started flag and navigation commands are not tied to
     * this fragment's lifetime.
     */
    private val deliveryOptionsViewModel: ForemanContactsViewModel by appViewModels()
    @Inject lateinit var phoneFormatter: PhoneFormatter

    override fun injectDependencies() {

    }

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName {
        return FbAmAnalyticScreenName.ORDER_DELIVERY_PARAMS
    }

    override fun hasVisibleParent(): Boolean {
        return false
    }

    override fun bindViewModel() {
        observeNavigationCommands(deliveryOptionsViewModel)
    }

    // Keeps the entered values when the screen is left
    override fun onStop() {
        // Saved on its own because collectDeliveryParams gives a null height when the switch is on
        // but the field is empty or not a number, which would otherwise switch it off on return.
        deliveryOptionsViewModel.started = binding.switchArchLimited.isChecked
        collectDeliveryParams()?.also {
            checkoutViewModel.pendingDeliveryParams = it
        }
        super.onStop()
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        with(binding) {
            root.fitKeyboardInsetsWithPadding()
            toolbar.setNavigationOnClickListener {
                deliveryOptionsViewModel.navigateBack()
            }
            linearLayoutAddress.setClickListener {
                deliveryOptionsViewModel.navigateBack()
            }
            switchArchLimited.onCheckedChanged { isChecked ->
                textInputLayoutArchLimited.isVisible = isChecked
                if (isChecked) {
                    editTextArchLimited.requestFocus()
                    showKeyboard(editTextArchLimited)
                } else {
                    hideKeyboard()
                }
            }
            editTextArchLimited.filters = arrayOf (DecimalInputFilter())
            // Foreman screens return their choice through this listener, which passes it to
            // updateForeman.
            ForemanContactHelper.setForemanUpdateResultListener(this@CheckoutDeliveryOptionsFragment, ::updateForeman)
            buttonNext.setClickListener {
                collectDeliveryParams()?.also {
                    // The height restriction event is tracked only when the collected params
                    // report a height, so an empty or unparsable entry sends nothing.
                    if (it.deliveryAddress.hasArchwayHeight)
                        analyticsManager.trackEvent(
                            FbAmCheckoutDeliveryHeightRestrictionsEvent()
                        )
                    // The params are committed to the shared model before navigating, so the
                    // overview screen reads the updated values.
                    checkoutViewModel.setDeliveryParams(it)
                    deliveryOptionsViewModel.navigate(
                        NavigationCommand.DirectionsCommand(
                            deliveryOptionsViewModel.directions.actionCheckoutDeliveryOptionsFragmentToCheckoutOverviewFragment()
                        )
                    )
                }
            }
            checkoutViewModel.pendingDeliveryParams?.also {
                titleText.setText(it.deliveryAddress.address)
            }
            bindForeman()
            checkoutViewModel.pendingDeliveryParams?.also {
                // The switch is on when a saved height exists or when it was left on; for example,
                // on with an empty field gives a null height but started stays true, so it shows
                // on again.
                switchArchLimited.isChecked = it.deliveryAddress.archwayHeight != null || deliveryOptionsViewModel.started
                textInputLayoutArchLimited.isVisible = it.deliveryAddress.archwayHeight != null || deliveryOptionsViewModel.started
                it.deliveryAddress.archwayHeight?.also {
                    editTextArchLimited.setText(it.toString())
                }
                it.driverComment?.also {
                    // Blank comments are not written into the field, although
                    // collectDeliveryParams stores whatever text is there, including an empty
                    // string.
                    if (!it.isBlank())
                        secondInput.setText(it)
                }
            }
        }
    }

    /**
     * Does nothing when there are no pending params, so a foreman chosen before the params exist
     * is dropped.
     */
    private fun updateForeman(foreman: Contact?) {
        checkoutViewModel.pendingDeliveryParams?.also {
            checkoutViewModel.pendingDeliveryParams = it.copy(foreman = foreman)
            // Rebinding is needed because the click listener captures the foreman current at bind
            // time.
            bindForeman()
        }
    }

    /**
     * Shows the pending foreman and sets the click target. An authorized user goes to the contacts
     * list with the foreman id, and anyone else goes to the manual input screen with the foreman
     * itself.
     */
    private fun bindForeman() {
        with(binding) {
            val foreman = checkoutViewModel.pendingDeliveryParams?.foreman
            linearLayoutForeman.setClickListener {
                with(deliveryOptionsViewModel) {
                    if (authorizedManager.isAuthorized())
                        navigate(
                            NavigationCommand.DirectionsCommand(
                                directions.actionCheckoutDeliveryOptionsFragmentToForemanContactsFragment(
                                    foreman?.id ?: -1L
                                )
                            )
                        )
                    else
                        navigate(
                            NavigationCommand.DirectionsCommand(
                                directions.actionCheckoutDeliveryOptionsFragmentToForemanContactInputFragment(
                                    foreman
                                )
                            )
                        )
                }
            }
            // The name line appears only when a foreman is set, and the phone line only when it
            // has a phone, formatted through phoneFormatter.
            subtitleText.isVisible = foreman != null
            subtitleText.text = foreman?.name
            captionText.isVisible = foreman?.phone != null
            captionText.text = foreman?.phone?.let { phone -> phoneFormatter.format(phone) }
        }
    }

    /**
     * Returns null when there are no pending params, so both onStop and Next leave the shared
     * model untouched in that case.
     */
    private fun collectDeliveryParams(): DeliveryAddressParams? = with(binding) {
        val pendingParams = checkoutViewModel.pendingDeliveryParams ?: return null
        // The height is parsed only while the switch is on; "2.5" gives 2.5f, while "" or a
        // non-number gives null.
        val archwayHeight = if (switchArchLimited.isChecked) editTextArchLimited.text.toString().toFloatOrNull() else null
        val comment = secondInput.text.toString()
        // Only the height and the comment come from the views; the address and foreman are carried
        // over from the pending params.
        pendingParams.copy(
            deliveryAddress = pendingParams.deliveryAddress.copy(archwayHeight = archwayHeight),
            driverComment = comment
        )
    }
}
