/*
 * A handler reacts to a UiEvent passed to handle.
 */
package ui.events

interface EventHandler {

    fun handle(event: UiEvent)
}
