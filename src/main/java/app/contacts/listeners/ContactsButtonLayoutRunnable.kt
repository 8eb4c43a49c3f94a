package app.contacts.listeners

import android.view.View
import Eh.SearchResultsBinding
import app.layout.v_2
import ru.cynetro.petrovich.contacts.presentation.contacts.BaseContactsFragment

class ContactsButtonLayoutRunnable(view: View?, private val fragment: BaseContactsFragment, private val binding: SearchResultsBinding) : Runnable {
    override fun run() {
        // Does nothing once the fragment view is gone, since this runs deferred.
        if (fragment.view != null) {
            v_2.a(binding.buttonAddContact, ContactsPaddingRunnable(binding.buttonAddContact, fragment, binding))
        }
    }
}
