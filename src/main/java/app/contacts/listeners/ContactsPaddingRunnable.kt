/*
 * Computes a bottom padding from the button height, bottom margin and extra content padding. It
 * stores the result in bottomPaddingNoButton and applies it as the contacts list's bottom padding,
 * keeping the left, top and right paddings unchanged. Nothing happens once the fragment's view is
 * gone.
 */
package app.contacts.listeners

import com.google.android.material.button.MaterialButton
import ru.cynetro.petrovich.contacts.databinding.FragmentContactsBinding
import ru.cynetro.petrovich.contacts.presentation.contacts.BaseContactsFragment

class ContactsPaddingRunnable(button: MaterialButton, private val fragment: BaseContactsFragment, private val binding: FragmentContactsBinding) : Runnable {
    override fun run() {
        if (fragment.view != null) {
            // toInt drops any fraction of the sum; for example, 48 + 16 + 8.5 = 72.5 becomes 72.
            fragment.bottomPaddingNoButton =
                (fragment.buttonHeight + fragment.buttonBottomMargin + fragment.contentPaddingBottomAdditional).toInt()
            binding.recyclerViewContacts.setPadding(
                binding.recyclerViewContacts.paddingLeft,
                binding.recyclerViewContacts.paddingTop,
                binding.recyclerViewContacts.paddingRight,
                fragment.bottomPaddingNoButton
            )
        }
    }
}
