package app.delegates

import ui.events.EventHandler
import ui.events.UiEvent

/**
 * On a FragmentAttachEvent, tells every registered listener to drop its cached binding, then
 * empties the list, so each listener fires once.
 */
class ViewBindingLifecycle : EventHandler {
    override fun handle(event: UiEvent) {
        if (event is UiEvent.FragmentAttachEvent) {
            listeners.onEach { it.clear() }
            listeners.clear()
        }
    }

    val listeners = mutableListOf<ViewBindingClearListener>()

    interface ViewBindingClearListener {
        fun clear()
    }
}
