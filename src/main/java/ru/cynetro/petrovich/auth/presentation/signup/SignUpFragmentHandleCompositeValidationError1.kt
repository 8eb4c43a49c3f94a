/*
 * Shows a composite validation error message on the sign-up form's second input layout through
 * AppHelpers.setErrorIfChanged.
 */
package ru.cynetro.petrovich.auth.presentation.signup

import app.support.AppHelpers

internal class SignUpFragmentHandleCompositeValidationError1(private val fragment: SignUpFragment) : (String) -> Unit {
    override fun invoke(error: String) = AppHelpers.setErrorIfChanged(this.fragment.binding.secondInputLayout, error)
}
