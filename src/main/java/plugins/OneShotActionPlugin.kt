package plugins

import ui.events.EventHandler
import ui.events.UiEvent

/**
 * Runs an action at most once until the screen is resumed again, so a second tap while the first
 * action's screen is opening does nothing.
 */
class OneShotActionPlugin : EventHandler {

    private var isDone = false

    fun runOnce(action: () -> Unit) {
        if (isDone) return
        isDone = true
        action()
    }

    override fun handle(event: UiEvent) {
        if (event is UiEvent.FragmentFocusEvent) isDone = false
    }
}
