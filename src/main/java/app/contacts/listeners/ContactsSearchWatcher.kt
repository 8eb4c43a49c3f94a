/*
 * After each edit, passes the search text to the view model, but only while the fragment is
 * resumed; edits made at other times are not sent. A null Editable is sent as an empty query.
 */
package app.contacts.listeners

import android.text.Editable
import android.text.TextWatcher
import ru.cynetro.petrovich.contacts.presentation.contacts.BaseContactsFragment

class ContactsSearchWatcher(private val fragment: BaseContactsFragment) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {
        if (fragment.isResumed) {
            fragment.viewModel.onSearchChanged(s?.toString() ?: "")
        }
    }
}
