/*
 * Keeps a visible flag, true at first, set true on ShowEvent.
 */
package ui.events

class KeyboardVisibilityHandler : EventHandler {

    var visible: Boolean = true

    override fun handle(event: UiEvent) {
        if (event is UiEvent.ShowEvent) {
            visible = true
        }
    }
}
