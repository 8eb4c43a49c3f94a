/*
 * On an API error, collects the fragment's mode, the text of the second and then the first text
 * field, the phone, the estimate id and the property cart id, and asks the view model to navigate
 * to the sign-up confirm destination built from them.
 */
package ru.cynetro.petrovich.auth.presentation.signup

internal class SignUpFragmentHandleApiError3(private val fragment: SignUpFragment) : (String) -> Unit {
    override fun invoke(error: String) {
        val signUpViewModel = fragment.viewModel
        val value = fragment.mode.value
        val string = fragment.binding.secondTextField.text.toString()
        val string2 = fragment.binding.firstTextField.text.toString()
        val value2 = fragment.phone.value
        val value3 = fragment.estimateId.value
        // estimateId and propertyCartId must hold Numbers, since a null or non-numeric value
        // throws at the cast before any navigation happens.
        val intValue = (value3 as Number).toInt()
        val value4 = fragment.propertyCartId.value
        val intValue2 = (value4 as Number).toInt()
        signUpViewModel.navigate(signUpViewModel.outDestinations.openSignUpConfirm(value, string, string2, value2, intValue, intValue2))
    }
}
