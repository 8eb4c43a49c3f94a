/*
 * Holds one contact row inflated from the swipe item layout. The edit, delete, swipe-open, click
 * and selected-id lambdas come from the owner and are only stored here, so this class has no
 * binding or click logic of its own.
 */
package app.contacts.listeners

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import app.format.PhoneFormatter
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import com.daimajia.swipe.SwipeLayout
import Eh.SwipeItemBinding
import ru.cynetro.petrovich.contacts.presentation.contacts.SwipeItemBindingFactory
import ru.cynetro.petrovich.contacts.R
import ru.cynetro.petrovich.contacts.data.model.Contact

class ContactViewHolder(
  parent: ViewGroup,
  val phoneFormatter: PhoneFormatter,
  val onEditClick: (Contact) -> Unit,
  val onDeleteClick: (Contact) -> Unit,
  val onSwipeLayoutStartOpen: (SwipeLayout) -> Unit,
  val onContactClickListener: (Contact) -> Unit,
  val getSelectedContactId: () -> Long?
) : BaseViewHolder<Contact>(parent.inflate(R.layout.item_swipe)) {
  /**
   * The row's views are reached through this delegate, which builds the binding with
   * SwipeItemBindingFactory.
   */
  val binding: SwipeItemBinding by viewBinding(SwipeItemBindingFactory())
}
