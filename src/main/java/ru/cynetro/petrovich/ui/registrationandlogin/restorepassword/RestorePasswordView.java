/*
 * Screen operations the restore-password presenter calls: progress, the login field's errors by
 * resource id, the success state and leaving the screen.
 */
package ru.cynetro.petrovich.ui.registrationandlogin.restorepassword;

public interface RestorePasswordView {
    void closeScreen();
    void hideProgress();
    void showErrorMessage(String message);
    void goBack();
    void showLoginError(int message);
    void showLoginQuantityError(int message, int count);
    void clearLoginError();
    void showProgress();
    void showSuccessState();
}
