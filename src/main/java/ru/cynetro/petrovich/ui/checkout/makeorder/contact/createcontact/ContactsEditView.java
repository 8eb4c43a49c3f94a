/*
 * Calls the contact form's presenter makes: per-field errors shown by string resource id or
 * cleared, progress around the save, and the saved contact returned through finishWithResult.
 */
package ru.cynetro.petrovich.ui.checkout.makeorder.contact.createcontact;

import android.content.Intent;

public interface ContactsEditView {
    void setTitle(String title);
    void showProgress();
    void hideProgress();
    void closeScreen();
    void showNameError(int errorResId);
    void clearNameError();
    void showPhoneError(int errorResId);
    void clearPhoneError();
    void showEmailError(int errorResId);
    void clearEmailError();
    void finishWithResult(Intent intent);
}
