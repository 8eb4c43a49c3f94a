/*
 * Lets a logged-in user pick a foreman from their contacts and passes the choice back to checkout
 * as a fragment result. The foreman id from the navigation arguments seeds the view model's
 * selected id before the base setup runs. Tapping a contact or finishing an add/edit both publish
 * that contact under the same request key. Saving the contact that is currently selected publishes
 * null instead.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.delivery.foreman.auth.list

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import dalrifen.contacts.DalrifenContactsListFragmentArgs
import dalrifen.contacts.DalrifenContactsListViewModel
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.contacts.data.model.Contact
import ru.cynetro.petrovich.contacts.presentation.contacts.BaseContactsFragment
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout.FbAmCheckoutDeliveryMasterPickEvent

/**
 * Экран выбора мастера. Логинизованный юзер
 */
class DalrifenContactsListFragment : BaseContactsFragment() {
    override val viewModel by appViewModels<DalrifenContactsListViewModel>()
    override val titleRes: Int = R.string.forman
    override val navigationIconRes: Int = R.drawable.ic_header_icon_back
    override val emptyImageRes: Int = R.drawable.ic_empty_dalrifen
    override val emptyTitleRes: Int = R.string.title_empty_dalrifen
    override val emptyCommentRes = R.string.error_empty_dalrifen

    private val navArgs by navArgs<DalrifenContactsListFragmentArgs>()

    override fun hasVisibleParent(): Boolean = false

    override fun injectDependencies() {
        // Assigned before super.injectDependencies(), so the previously chosen foreman id is
        // already in the view model when the base setup runs.
        viewModel.selectedContactId = navArgs.foremanId
        super.injectDependencies()
    }

    override fun handleOnContactClick(contact: Contact) {
        // The result is set before navigateBack, so the checkout screen can read it when it is
        // shown again.
        setForemanToCheckout(contact)
        analyticsManager.trackEvent(FbAmCheckoutDeliveryMasterPickEvent())
        viewModel.navigateBack()
    }

    override fun handleAddOrEditContactResult(contact: Contact) {
        // Marks the added or edited contact as selected, so a later onContactSaved with the same
        // id clears the value passed to checkout.
        viewModel.selectedContactId = contact.id
        setForemanToCheckout(contact)
        super.handleAddOrEditContactResult(contact)
    }

    override fun onContactSaved(contact: Contact) {
        //Мастер заново сохранился или поля поменял, в любом случае очищаем поле с данными ранее выбранного мастера из корзины
        if (viewModel.selectedContactId == contact.id) {
            setForemanToCheckout(null)
        }
    }

    /**
     * Передаем данные выбранного мастера на предыдущий экран, в корзину.
     */
    private fun setForemanToCheckout(contact: Contact?) {
        // The receiving screen must listen on this exact key and read the contact under this exact
        // value name; a null contact is sent under the same pair.
        setFragmentResult(
            "delivery_options_foreman_request_key",
            bundleOf("delivery_options_foreman_request_value" to contact)
        )
    }
}
