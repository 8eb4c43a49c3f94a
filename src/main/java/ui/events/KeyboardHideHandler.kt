/*
 * Hides the soft keyboard when it receives a FragmentFocusEvent and ignores every other event.
 */
package ui.events

import android.content.Context
import android.view.inputmethod.InputMethodManager

class KeyboardHideHandler : EventHandler {

    override fun handle(event: UiEvent) {
        if (event is UiEvent.FragmentFocusEvent) {
            // If the fragment has no view, nothing happens.
            event.fragment.view?.apply {
                // The cast is nullable, so a missing service skips the hide call.
                val inputMethodManager = context?.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager?
                inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }
}
