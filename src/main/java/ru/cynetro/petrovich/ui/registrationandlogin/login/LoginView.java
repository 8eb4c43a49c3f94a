/*
 * Field errors are split by field and by kind: a plain message by resource id, a plural message
 * with a count, or a clear. showCredentialsErrors and showPhoneValidationError get the raw
 * validation results for feedback on the whole form. The other calls switch between the phone and
 * login steps, show progress or messages, or open another screen.
 */
package ru.cynetro.petrovich.ui.registrationandlogin.login;

import ru.cynetro.petrovich.data.validation.LoginValidationResult;
import ru.cynetro.petrovich.data.validation.PasswordValidationResult;
import ru.cynetro.petrovich.data.validation.PhoneValidationResult;

public interface LoginView {
    void showPhoneError(int errorResourceId);
    void showPasswordError(int errorResourceId);
    void clearLoginError();
    void showPasswordQuantityError(int pluralsResourceId, int count);
    void showLoginQuantityError(int pluralsResourceId, int count);
    void showCredentialsErrors(LoginValidationResult loginValidationResult, PasswordValidationResult passwordValidationResult);
    void showLoginError(int errorResourceId);
    void clearPasswordError();
    void showPhoneValidationError(PhoneValidationResult result);
    void showLoginStep();
    void hideProgress();
    void showProgress();
    void openSelectCity();
    void showPinEntry(String phone, String formattedPhone);
    void openRestorePassword();
    void showPhoneStep();
    void showMessage(String message);
    void openRegistration();
    void openMain();
    void clearPhoneError();
}
