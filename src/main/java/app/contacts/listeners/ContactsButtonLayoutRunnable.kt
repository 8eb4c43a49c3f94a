/*
 * When run, and only if the fragment still has a view, waits for the add-contact button's next
 * pre-draw before padding the list. By that point layout has given the button its size. If the
 * view is gone, the listener is never registered.
 */
package app.contacts.listeners

import android.view.View
import ru.cynetro.petrovich.contacts.databinding.FragmentContactsBinding
import androidx.core.view.OneShotPreDrawListener
import ru.cynetro.petrovich.contacts.presentation.contacts.BaseContactsFragment

class ContactsButtonLayoutRunnable(view: View?, private val fragment: BaseContactsFragment, private val binding: FragmentContactsBinding) : Runnable {
    override fun run() {
        if (fragment.view != null) {
            OneShotPreDrawListener.add(binding.buttonAddContact, ContactsPaddingRunnable(binding.buttonAddContact, fragment, binding))
        }
    }
}
