/*
 * PIN flow states: loading, getting, input, or an input error with a message.
 */
package ui.pinstate

sealed interface PinState {
    data object Loading : PinState
    data object GetPin : PinState
    data object InputPin : PinState
    data class InputPinError(val message: String) : PinState
}
