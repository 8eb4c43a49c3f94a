/*
 * Lists the calls the company form presenter makes: per-field errors given as string resource ids,
 * each with its own clear, progress, a message, and finishing with the saved company or going
 * back.
 */
package ru.cynetro.petrovich.ui.cart.companyedit;

import android.content.Intent;

public interface CompanyEditView {
    void showNameError(int messageId);
    void showInnError(int messageId);
    void showKppError(int messageId);
    void clearNameError();
    void clearInnError();
    void clearKppError();
    void showProgress();
    void hideProgress();
    void finishWithResult(Intent intent);
    void navigateBack();
    void showMessage(String message);
}
