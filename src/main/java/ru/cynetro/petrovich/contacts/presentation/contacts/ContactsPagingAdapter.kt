/*
 * Shows paged Contact items as swipeable rows, each with a name, a formatted phone, an email, and
 * edit and delete actions. The callback properties are handed to each ContactViewHolder when it is
 * created, so they should be assigned before the list starts creating rows. onBindViewHolder then
 * fills in a row's text and click actions for the contact at that position. When
 * getSelectedContactId returns a non-null id, rows also react to taps and mark the selected
 * contact with an icon.
 */
package ru.cynetro.petrovich.contacts.presentation.contacts

import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.contacts.listeners.ContactSwipeListener
import app.contacts.listeners.ContactViewHolder
import app.diffutil.DiffUtilItemCallbackFactory
import app.format.PhoneFormatter
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.BasePagingDataAdapter
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.managers.SwipeLayoutCloseHelper
import ru.cynetro.petrovich.contacts.data.model.Contact

class ContactsPagingAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    val swipeLayoutCloseHelper: SwipeLayoutCloseHelper,
    val phoneFormatter: PhoneFormatter
) : BasePagingDataAdapter<Contact, ContactViewHolder>(diffUtilItemCallbackFactory) {

    /**
     * A holder receives the value these properties have at the moment it is created, so assigning
     * them later does not affect rows that already exist.
     */
    var onEditClick: (Contact) -> Unit = { _ -> }
    var onDeleteClick: (Contact) -> Unit = { _ -> }
    /**
     * Returning null turns selection mode off, and a non-null id is compared with each row's
     * contact on bind.
     */
    var getSelectedContactId: () -> Long? = { null }
    var onContactClickListener: (Contact) -> Unit = {}

    // Every item uses the same contact layout
    override fun getItemViewType(position: Int): Int = R.layout.item_swipe

    /**
     * The ContactSwipeListener is attached once, when the holder is created, so rebinding a
     * recycled row does not add another listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        return ContactViewHolder(
            parent,
            phoneFormatter,
            onEditClick,
            onDeleteClick,
            swipeLayoutCloseHelper.onSwipeLayoutStartOpen,
            onContactClickListener,
            getSelectedContactId
        ).also { it.binding.rootView.addSwipeListener(ContactSwipeListener(it)) }
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        // Paging can return null for a placeholder position, and such a row is left as it was.
        val contact = getItem(position) ?: return
        with(holder.binding) {
            rootView.setClickToClose(true)
            with(contentContainer) {
                with(titleText) {
                    val name = contact.name
                    isVisible = name.isNotBlank()
                    text = name
                }
                with(subtitleText) {
                    val phone = contact.phone
                    // The phone row is hidden only when the phone is null, while the name and
                    // email rows are hidden when their text is blank.
                    isVisible = phone != null
                    text = phone?.let { holder.phoneFormatter.format(it) }
                }
                with(valueText) {
                    val email = contact.email
                    isVisible = email.isNotBlank()
                    text = email
                }
            }
            with(actionsContainer) {
                // The click actions are set again on every bind, so a recycled row acts on its
                // current contact.
                leftFrame.setClickListener(EditClickAction(holder, contact))
                rightFrame.setClickListener(DeleteClickAction(holder, contact))
            }
            // Selection mode is active only when a selected contact id is provided
            val selectedContactId = holder.getSelectedContactId()
            if (selectedContactId != null) {
                contentContainer.root.setClickListener(ContactClickAction(holder, contact))
                // The icon becomes invisible but keeps its space, so with selected id 5, row 5
                // shows it and row 7 hides it.
                contentContainer.icon.isInvisible = selectedContactId != contact.id
            }
        }
    }
}
