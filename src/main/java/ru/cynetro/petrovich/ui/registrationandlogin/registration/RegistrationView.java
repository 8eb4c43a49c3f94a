/*
 * Screen operations a registration presenter drives: the form and completion screens, PIN entry,
 * progress, per-field errors, and moving on to the main screen, city selection or the
 * confidentiality policy.
 */
package ru.cynetro.petrovich.ui.registrationandlogin.registration;

import ru.cynetro.petrovich.data.validation.EmailValidationResult;
import ru.cynetro.petrovich.data.validation.FirstNameValidationResult;
import ru.cynetro.petrovich.data.validation.PhoneValidationResult;
import ru.cynetro.petrovich.data.validation.SecondNameValidationResult;

public interface RegistrationView {
    void showRegistrationForm();
    void showCompletionScreen();
    void hideKeyboard();
    void resetPinEntry();
    void closeScreen();
    void closePinEntry();
    void openMainScreen();
    void openCitySelection();
    void animateCompletionText();
    void hideProgress();
    void showProgress();
    /**
     * Each field has a show and clear pair, and each show method takes an int error rather than
     * text.
     */
    void showFirstNameError(int error);
    void clearFirstNameError();
    /**
     * The length error carries a second int, an amount, alongside the error.
     */
    void showFirstNameLengthError(int error, int amount);
    void showEmailError(int error);
    void clearEmailError();
    void setDelivered(boolean delivered);
    void showPhoneError(int error);
    void clearPhoneError();
    /**
     * PIN entry is given the phone in two strings, as passed and in formatted form.
     */
    void openPinEntry(String phone, String formattedPhone);
    /**
     * Unlike the other fields, the second name has only a clear method here.
     */
    void clearSecondNameError();
    void showError(String token);
    void openConfidentialityPolicy();
    /**
     * Takes the results for all four fields in one call, the second name's included.
     */
    void reportValidationErrors(FirstNameValidationResult firstName, SecondNameValidationResult secondName,
                                EmailValidationResult email, PhoneValidationResult phone);
}
