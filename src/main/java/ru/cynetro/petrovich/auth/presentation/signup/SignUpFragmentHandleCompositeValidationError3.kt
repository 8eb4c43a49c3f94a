/*
 * Switches the form's check box into its error-shown state, taking no message text.
 */
package ru.cynetro.petrovich.auth.presentation.signup

internal class SignUpFragmentHandleCompositeValidationError3(private val fragment: SignUpFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.checkBox.setErrorShown(true)
    }
}
