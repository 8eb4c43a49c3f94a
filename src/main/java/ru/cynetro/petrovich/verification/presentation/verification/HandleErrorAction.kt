/*
 * When invoked, shows the stored message as a visible error on the fragment's SMS code view.
 */
package ru.cynetro.petrovich.verification.presentation.verification

internal class HandleErrorAction(
    private val fragment: VerificationFragment,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        fragment.binding.smsCodeView.showError(errorText = message, isVisible = true)
    }
}
