/*
 * Runs the view model's field validation and then its sign-up use case, in that order. Validation
 * gets the optional-email flag but not the phone or password, which only sign-up receives.
 */
package ru.cynetro.petrovich.auth.presentation.signup

import auth.signup.SignUpViewModel
import ru.cynetro.petrovich.auth.domain.SignUpUseCase
import ru.cynetro.petrovich.auth.domain.ValidateSignUpFieldsUseCase
import ru.cynetro.petrovich.commoncore.data.model.Phone

suspend fun SignUpViewModel.`validateFieldsAndSignUp`(firstName: String, email: String, emailIsOptional: Boolean, phone: Phone, password: String) {
	this.`validateFields`.`execute`(ValidateSignUpFieldsUseCase.`Params`(firstName, email, emailIsOptional))
	this.`signUp`.`execute`(SignUpUseCase.`Params`(firstName, email, phone, password))
}
