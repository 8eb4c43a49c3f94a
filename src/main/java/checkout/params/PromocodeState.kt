package checkout.params

/**
 * The checkout's promo code field: idle, being applied or removed (LoadingState; isLoading while
 * it is removed), applied with the server's message (HelperMessage) or refused with it (ErrorMessage).
 */
sealed class PromocodeState {
    data object IdleState : PromocodeState()
    data class LoadingState(val isLoading: Boolean) : PromocodeState()
    data class HelperMessage(val message: String) : PromocodeState()
    data class ErrorMessage(val message: String) : PromocodeState()
}
