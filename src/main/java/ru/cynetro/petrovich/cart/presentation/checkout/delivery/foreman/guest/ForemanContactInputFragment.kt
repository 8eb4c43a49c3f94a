/*
 * Lets a guest enter a foreman's contact details, with email input turned off, and returns them to
 * checkout. Fields are prefilled from the foreman in the navigation arguments. When the base class
 * calls showContact, the event is tracked and the contact is published under the same result key
 * as the logged-in foreman list. The screen then closes.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.delivery.foreman.guest

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.contacts.data.model.Contact
import ru.cynetro.petrovich.contacts.presentation.input.BaseInputContactFragment
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout.FbAmCheckoutDeliveryMasterPickEvent

/**
 * Экраин регистрации мастера. Гостевой контакт
 */
class ForemanContactInputFragment : BaseInputContactFragment() {

    private val navArgs by navArgs<app.ui.contacts.ForemanContactInputFragmentArgs>()

    override val isEmailEnabled: Boolean = false

    override val viewModel by appViewModels<app.ui.contacts.AddOrEditContactViewModel>()

    override fun getTitleRes(): Int = R.string.forman
    override fun getButtonTextRes(): Int = R.string.save
    override fun getButtonLayoutWeight(): Float = 1.0f

    /**
     * Null when the navigation arguments carry no foreman.
     */
    override val contact: Contact?
        get() = navArgs.foreman

    override fun showContact(contact: Contact) {
        analyticsManager.trackEvent(FbAmCheckoutDeliveryMasterPickEvent())

        //Передаем данные выбранного мастера на предыдущий экран, в корзину.
        setFragmentResult(
            "delivery_options_foreman_request_key",
            bundleOf("delivery_options_foreman_request_value" to contact)
        )

        // Called after setFragmentResult, so the result is already set when the previous screen is
        // shown again.
        navigateBack()
    }
}
