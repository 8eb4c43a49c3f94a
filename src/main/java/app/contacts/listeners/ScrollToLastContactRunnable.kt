/*
 * Smoothly scrolls the contacts list to its last item if the fragment still has a view. With a
 * null adapter or no items, nothing happens; with 10 items, it scrolls to position 9.
 */
package app.contacts.listeners

import ru.cynetro.petrovich.contacts.databinding.FragmentContactsBinding
import ru.cynetro.petrovich.contacts.presentation.contacts.BaseContactsFragment

class ScrollToLastContactRunnable(private val binding: FragmentContactsBinding, private val fragment: BaseContactsFragment) : Runnable {
    override fun run() {
        if (fragment.view != null) {
            val contactsAdapter = binding.recyclerViewContacts.adapter
            val itemCount = contactsAdapter?.itemCount ?: 0
            if (itemCount > 0) {
                binding.recyclerViewContacts.smoothScrollToPosition(itemCount - 1)
            }
        }
    }
}
