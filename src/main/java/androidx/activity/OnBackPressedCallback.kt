/*
 * Base class for back-press handlers. Subclasses implement handleOnBackPressed, and changes to
 * isEnabled notify an optional listener.
 */
package androidx.activity

import java.util.concurrent.CopyOnWriteArrayList

abstract class OnBackPressedCallback(
    enabled: Boolean,
) {
    var isEnabled: Boolean = enabled
        set(value) {
            field = value
            // The listener fires on every assignment, even when the new value equals the old one.
            enabledChangedCallback?.invoke()
        }

    private val cancellables = CopyOnWriteArrayList<Cancellable>()
    var enabledChangedCallback: (() -> Unit)? = null

    abstract fun handleOnBackPressed()

    fun remove() {
        for (cancellable in cancellables) {
            cancellable.cancel()
        }
    }
}
