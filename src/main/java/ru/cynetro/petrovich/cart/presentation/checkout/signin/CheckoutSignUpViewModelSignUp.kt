/*
 * Runs the checkout sign-up step as a suspend extension on CheckoutSignUpViewModel. It validates
 * the fields, rejects a phone already in use, then rejects a non-blank email already in use, and
 * only then navigates to confirmation. Each rejection sends a one-shot event and ends the call.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.signin

import checkout.signup.CheckoutSignUpViewModel
import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.auth.data.model.LoginType
import ru.cynetro.petrovich.cart.domain.signup.ValidateCheckoutSignUpFieldsUseCase

internal suspend fun CheckoutSignUpViewModel.signUpFlow(
    name: String,
    phone: String,
    email: String,
    needFullRegistration: Boolean
) {
    validateFieldsUseCase.execute(ValidateCheckoutSignUpFieldsUseCase.Params(name, phone, email, needFullRegistration))

    val existsPhone = checkLoginExistsUseCase.authRepository.login(LoginType.PHONE, phone)
    if (existsPhone.isUsed) {
        SingleLiveEvent.sendUnit(_userExists)
        return
    }

    // A blank email skips the email check entirely.
    val trimmedEmail = email.takeIf { it.isNotBlank() }
    if (trimmedEmail != null) {
        val existsEmail = checkLoginExistsUseCase.authRepository.login(LoginType.EMAIL, trimmedEmail)
        // Unlike the phone result, this one is read null-safely, so a null result counts as not
        // used.
        if (existsEmail?.isUsed == true) {
            SingleLiveEvent.sendUnit(_emailExists)
            return
        }
    }

    // Only the phone passes through phoneParser; name and email are passed as given, and the email
    // may be blank.
    navigate(outDestination.toConfirmation(name, email, phoneParser.parse(phone)))
}
