/*
 * PIN editing states: editing, loading, or an error with a message.
 */
package ui.pinstate

sealed interface EditPinState {
    data object Edit : EditPinState
    data class Error(val message: String) : EditPinState
    data object Loading : EditPinState
}
